package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import com.rendatia.qdc_core_4_5.api.GlobalFuncs;
import com.rendatia.qdc_core_4_5.api.GuiFunctions;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.EnchantmentFunctions;

import java.awt.Point;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * A class that represents an enchantment item in the Enchantment List Windows
 */
public class EnchantmentItem {
	/** Enchantment Holder object */
	public Holder<Enchantment> enchantment;
	/** Enchantment Level */
	public int level;
	/** An enchanted book for the enchantment */
	public ItemStack book;
	/** Unique Id for this enchant item */
	public String id;
	/** Name of the enchantment */
	public String name;
	/** If the mouse is currently hovering over this item */
	public boolean isHoveringOver;
	/** Position in the window where the item needs to be displayed */
	public Point pos;
	/** The background color for this enchant item */
	public QdcApi.QDC_CORE.ENUMS.TextureColor bg;
	/** For upgrade list items, saves the current level */
	public int curLvl = -1;

	// #region CONSTRUCTORS +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	/**
	 * A class that represents an enchantment item in the Enchantment List Windows
	 * 
	 * @param enchantment Enchantment Holder object
	 * @param level       Enchantment Level
	 * @param bg          The background texture for this enchant item
	 * @param curLvl      For Upgrade list items the current level is passed
	 */
	public EnchantmentItem(Holder<Enchantment> enchantment, int level, QdcApi.QDC_CORE.ENUMS.TextureColor bg, int curLvl) {
		// The book, id and name are all derived from the enchantment and level, so setting those
		// two fields later leaves the derived fields stale.
		this.enchantment = enchantment;
		this.level = level;
		this.book = EnchantmentFunctions.createEnchantedBook(enchantment, level);
		// The id comes from the book's item data, so two items with the same enchantment and level
		// get equal ids.
		this.id = GlobalFuncs.generateItemDataString(book);
		this.bg = bg;
		this.curLvl = curLvl;
		this.name = Enchantment.getFullname(enchantment, level).getString();
	}

	/**
	 * A class that represents an enchantment item in the Enchantment List Windows
	 * 
	 * @param enchantment Enchantment Holder object
	 * @param level       Enchantment Level
	 * @param bg          The background texture for this enchant item
	 */
	public EnchantmentItem(Holder<Enchantment> enchantment, int level, QdcApi.QDC_CORE.ENUMS.TextureColor bg) {
		// Leaves curLvl at -1; only upgrade list items are meant to carry a current level.
		this.enchantment = enchantment;
		this.level = level;
		this.book = EnchantmentFunctions.createEnchantedBook(enchantment, level);
		this.id = GlobalFuncs.generateItemDataString(book);
		this.bg = bg;
		this.name = Enchantment.getFullname(enchantment, level).getString();
	}

	// #endregion CONSTRUCTORS +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	// #region POSITION ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	public void setPos(Point pos) {
		// Stores a copy, so later changes to the caller's Point do not move this item.
		this.pos = new Point(pos);
	}

	// #endregion POSITION ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	/**
	 * Checks if this item is the same as a give enchant item
	 * 
	 * @param other The chant item to check against
	 * @return true if this is the same as other
	 */
	public boolean isSame(EnchantmentItem other) {
		// Compares only the id, so items that differ just in background or position still count as
		// the same.
		if (this.id.equals(other.id)) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the mouse is hovering over this enchantment item
	 * 
	 * @param windowPos Current position of the main Enchantment Window
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 * @return True if the mouse is hovering over the item
	 */
	public boolean checkIfHoveringOver(Point windowPos, int x, int y) {
		// The hit area always uses the shared item size from the screen settings, and pos must be
		// set first via setPos.
		isHoveringOver = GuiFunctions.isHoveringOver(windowPos, this.pos,
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ITEMS.SIZE, new Point(x, y));
		return isHoveringOver;
	}
}
