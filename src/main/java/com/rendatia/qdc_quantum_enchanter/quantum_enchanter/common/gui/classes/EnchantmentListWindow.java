package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen.QuantumEnchanterScreen;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * One enchantment list window: its enchantment items in tabs of 15, the two buttons that page through the
 * tabs, and the selected item
 */
public class EnchantmentListWindow {
	/** Tabs of the window */
	public List<WindowTab> tabList = new ArrayList<WindowTab>();
	/** Index of the shown tab */
	public int curTab = 0;
	/** Button that shows the previous tab */
	public QuantumEnchanterScreen.GuiButton previousTab;
	/** Button that shows the next tab */
	public QuantumEnchanterScreen.GuiButton nextTab;
	/** Positions of the items in a tab, one for each of its 15 rows */
	public List<Point> itemPosList;
	/** Position of the window's title */
	public Point textPos;
	/** The selected enchantment item, null if none */
	public EnchantmentItem selectedItem = null;

	/**
	 * One enchantment list window
	 * 
	 * @param previousTab Button that shows the previous tab
	 * @param nextTab     Button that shows the next tab
	 * @param itemPosList Positions of the items in a tab, one for each of its 15 rows
	 * @param textPos     Position of the window's title
	 */
	public EnchantmentListWindow(QuantumEnchanterScreen.GuiButton previousTab, QuantumEnchanterScreen.GuiButton nextTab,
			List<Point> itemPosList, Point textPos) {
		this.previousTab = previousTab;
		this.nextTab = nextTab;
		this.itemPosList = itemPosList;
		this.textPos = textPos;
		// With no tabs yet, both tab buttons start hidden and disabled.
		this.updateTabButtons();
	}

	// #region RESET

	/** Removes all the items and tabs */
	public void clear() {
		this.tabList.clear();
		// Keeps curTab within the emptied list, since getShownTab indexes with it.
		this.curTab = 0;
		this.clearSelections();
		this.updateTabButtons();
	}

	/** Clears the selected item */
	public void clearSelections() {
		this.selectedItem = null;
	}

	// #endregion RESET

	// #region ENCHANTMENT CHECKS

	/** @return True if the window holds the enchantment at any level */
	public boolean enchantExistsInWindow(Holder<Enchantment> enchantment) {
		return this.items().anyMatch(item -> item.enchantment.equals(enchantment));
	}

	/** @return True if the enchantment is compatible with every enchantment in the window */
	public boolean isEnchantmentCompatible(Holder<Enchantment> enchantment) {
		// True for an empty window.
		return this.items().allMatch(item -> Enchantment.areCompatible(item.enchantment, enchantment));
	}

	/** @return True if the window holds the enchantment at a level lower than the given one */
	public boolean hasEnchantForUpgradeInList(Holder<Enchantment> enchantment, int level) {
		return this.items().anyMatch(item -> item.enchantment.equals(enchantment) && item.level < level);
	}

	/** @return Level of the enchantment in the window, 0 if it is not there */
	public int getCurEnchantLevel(Holder<Enchantment> enchantment) {
		// Takes the first match, so each enchantment is expected to appear at one level only.
		return this.items().filter(item -> item.enchantment.equals(enchantment)).mapToInt(item -> item.level)
				.findFirst().orElse(0);
	}

	/** @return The items of all the tabs */
	private Stream<EnchantmentItem> items() {
		return this.tabList.stream().flatMap(tab -> tab.itemList.stream());
	}

	// #endregion ENCHANTMENT CHECKS

	// #region TABS

	/** Adds an item to the last tab, or to a new tab when the last one has no space */
	public void addEnchantmentItem(EnchantmentItem item) {
		// A new tab opens only when the window is empty or the last tab is full. Earlier tabs are
		// never refilled.
		if (this.tabList.isEmpty() || !this.tabList.get(this.tabList.size() - 1).hasSpace) {
			this.tabList.add(new WindowTab());
		}
		this.tabList.get(this.tabList.size() - 1).add(item, this.itemPosList);
		this.updateTabButtons();
	}

	/** @return The shown tab, null if the window is empty */
	public WindowTab getShownTab() {
		return this.tabList.isEmpty() ? null : this.tabList.get(this.curTab);
	}

	/**
	 * Shows the previous or the next tab if its button is pressed
	 * 
	 * @return True if a tab button was pressed
	 */
	public boolean handleTabButtonClick() {
		// A button is pressed only when it is visible and enabled. updateTabButtons enables a
		// button only while a tab lies that way, so curTab stays between 0 and the last index.
		if (this.previousTab.isPressed()) {
			this.curTab--;
		} else if (this.nextTab.isPressed()) {
			this.curTab++;
		} else {
			return false;
		}
		this.updateTabButtons();
		return true;
	}

	/** Shows the tab buttons when there is more than one tab, each enabled if there is a tab to go to */
	private void updateTabButtons() {
		// A single tab hides both buttons.
		boolean hasTabs = this.tabList.size() > 1;
		this.previousTab.setVisibleState(hasTabs);
		this.nextTab.setVisibleState(hasTabs);
		this.previousTab.setEnabledState(this.curTab > 0);
		// With no tabs, 0 < -1 is false, so next stays disabled.
		this.nextTab.setEnabledState(this.curTab < this.tabList.size() - 1);
	}

	/**
	 * Checks if the mouse is hovering over an enchantment item of the shown tab
	 * 
	 * @param windowPos Position of the main enchantment window
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 */
	public void checkIfHoveringOver(Point windowPos, int x, int y) {
		WindowTab tab = this.getShownTab();
		if (tab != null) {
			tab.checkIfHoveringOver(windowPos, x, y);
		}
	}

	// #endregion TABS
}
