package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents one tab in the option tabs for the enchantment list windows.
 * <p>
 * Contains a list of enchantment items and can handle displaying them.
 *
 */
public class WindowTab {

	/** If there is space for additional enchantment items in this tab */
	public boolean hasSpace = true;
	/** List of all the enchantment items that can be displayed */
	public List<EnchantmentItem> itemList = new ArrayList<EnchantmentItem>();

	/** Index of the next enchantment item that can be added */
	public int curIndex = 0;
	/** Currently hovered item in the tab */
	public EnchantmentItem curItemHover = null;

	/**
	 * Adds a new item to the item list for this tab
	 * 
	 * @param book          Enchantment Item
	 * @param itemPositions List of positions where the item can be placed in the
	 *                      enchantment window tab. Needs to be the length of the
	 *                      list. The order of the list needs to be the same as of
	 *                      the items get added.
	 */
	public void add(EnchantmentItem book, List<Point> itemPositions) {
		// A tab holds at most 15 items; anything added after that is silently dropped.
		if (this.itemList.size() < 15) {
			this.itemList.add(book);
			// The item takes the position at the same index, so itemPositions needs at least 15
			// entries in the order the items are added.
			this.itemList.get(this.curIndex).setPos(itemPositions.get(curIndex));
			if (this.itemList.size() == 15) {
				this.hasSpace = false;
			}
			curIndex++;
		}

	}

	/**
	 * Checks if the mouse is hovering over a enchantment item in this tab
	 * 
	 * @param windowPos Position of the enchantment window
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 */
	public void checkIfHoveringOver(Point windowPos, int x, int y) {
		// Cleared on each check so the hover ends when the mouse leaves; the first match wins.
		this.curItemHover = null;
		for (EnchantmentItem enc : this.itemList) {
			if (enc.checkIfHoveringOver(windowPos, x, y)) {
				this.curItemHover = enc;
				break;
			}
		}
	}
}
