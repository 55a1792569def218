package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import com.rendatia.qdc_core_4_5.api.GuiFunctions;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings;

import java.awt.Point;

import net.minecraft.world.item.ItemStack;

/**
 * An item of the player's inventory, listed in the Quantum Enchanter screen
 */
public class InventoryItem {
	/** The item */
	public ItemStack stack;
	/** Index of the item's slot in the player's inventory */
	public int actualIndex;
	/** Position in the window where the item is displayed */
	public Point pos;
	/** If the mouse is currently hovering over this item */
	public boolean isHoveringOver = false;

	/**
	 * An item of the player's inventory, listed in the Quantum Enchanter screen
	 * 
	 * @param stack       The item
	 * @param actualIndex Index of the item's slot in the player's inventory
	 * @param pos         Position in the window where the item is displayed
	 */
	public InventoryItem(ItemStack stack, int actualIndex, Point pos) {
		this.stack = stack;
		this.actualIndex = actualIndex;
		this.pos = pos;
	}

	/**
	 * Checks if the mouse is hovering over this item
	 * 
	 * @param windowPos Position of the main enchantment window
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 * @return True if the mouse is hovering over the item
	 */
	public boolean checkIfHoveringOver(Point windowPos, int x, int y) {
		// The hover box is ITEM_SIZE, 18 by 18, at the window position plus pos. The flag is
		// stored so that mouseClicked can read it after the frame.
		this.isHoveringOver = GuiFunctions.isHoveringOver(windowPos, this.pos,
				EnchanterScreenSettings.INVENTORY.ITEM_SIZE, new Point(x, y));
		return this.isHoveringOver;
	}
}
