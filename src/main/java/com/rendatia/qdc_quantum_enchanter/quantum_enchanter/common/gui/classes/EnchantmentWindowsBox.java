package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import com.rendatia.qdc_core_4_5.api.DiscoveredEnchantmentDataItem;
import com.rendatia.qdc_core_4_5.api.GlobalFuncs;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen.QuantumEnchanterScreen;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.EnchantmentFunctions;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes.EnchantmentCollectionItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes.EnchantmentItemCollection;

import java.awt.Point;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Contains all the windows to show the current, addable and upgradable enchantments
 */
public class EnchantmentWindowsBox {
	/**
	 * Window to display the Current enchantment list of the the inventory item
	 */
	public EnchantmentListWindow curEnchWindow = null;
	/**
	 * Window to display the not yet added enchantments
	 */
	public EnchantmentListWindow addEnchWindow = null;
	/**
	 * Window to display the enchantments that can be upgrade
	 */
	public EnchantmentListWindow upgradeEnchWindow = null;

	/**
	 * Contains all the windows to show the current, addable and upgradable enchantments
	 * 
	 * @param mainButtonList Main button list for the window to setup the tab buttons
	 */
	public EnchantmentWindowsBox(List<QuantumEnchanterScreen.GuiButton> mainButtonList) {
		// Button list indexes 1 to 6 are taken in pairs, one pair per window; index 0 is not used
		// here, and the list needs at least 7 entries.
		this.curEnchWindow = new EnchantmentListWindow(mainButtonList.get(1), mainButtonList.get(2),
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.CUR_ENCHANT_WINDOW.ITEM_POS_LIST,
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.CUR_ENCHANT_WINDOW.TEXT_POS);

		this.addEnchWindow = new EnchantmentListWindow(mainButtonList.get(3), mainButtonList.get(4),
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST,
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.TEXT_POS);

		this.upgradeEnchWindow = new EnchantmentListWindow(mainButtonList.get(5), mainButtonList.get(6),
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.UPGRADE_ENCHANT_WINDOW.ITEM_POS_LIST,
				EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.UPGRADE_ENCHANT_WINDOW.TEXT_POS);

	}

	// #region RESET ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	/**
	 * Resets all the windows
	 */
	public void reset() {
		this.curEnchWindow.clear();
		this.addEnchWindow.clear();
		this.upgradeEnchWindow.clear();
	}

	/**
	 * Clears the selections in all the windows
	 */
	public void clearSelections() {
		this.curEnchWindow.clearSelections();
		this.addEnchWindow.clearSelections();
		this.upgradeEnchWindow.clearSelections();
	}

	// #endregion RESET ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	/**
	 * Sets up the enchantment windows to configure the enchantments for the item
	 * 
	 * @param stack Item to enchant.
	 */
	public void setItemToEnchant(ItemStack stack) {
		// Clearing first drops lists from the previous item before they are rebuilt.
		this.reset();

		// Get enchantments currently on item and display in list
		if (GlobalFuncs.isEnchanted(stack)) {
			// The current window has to be filled before the loop, because every check below reads
			// it.
			this.setupCurEnchantmentsWindow(stack);
		}
		List<DiscoveredEnchantmentDataItem> allDiscoveredEnchantList = QdcApi.QDC_CORE.FUNCTIONS
				.getAllDiscoveredEnchantments();

		boolean isValid = false;
		boolean isUpgradeColorOne = true;
		boolean isAddColorOne = true;
		boolean addedToUpgrade;
		boolean addedToAdd;
		// Cycle through all discovered enchantments
		for (DiscoveredEnchantmentDataItem ench : allDiscoveredEnchantList) {
			addedToUpgrade = false;
			addedToAdd = false;

			// If the curent item can be enchanted with this effect
			isValid = ench.enchantment.value().canEnchant(stack);

			// Already present or incompatible enchantments cannot be added
			if (this.curEnchWindow.enchantExistsInWindow(ench.enchantment)) {
				// An enchantment already on the item is never offered in the add list; it can
				// still show up for upgrade.
				isValid = false;
			}
			if(!this.curEnchWindow.isEnchantmentCompatible(ench.enchantment)) {
				isValid = false;
			}
			
			// Check every discovered enchantment level
			for (int i = 0; i < ench.bookList.length; i++) {
				// bookList index i stands for level i + 1, and a null entry means that level has
				// not been discovered. For example, index 2 gives level 3.
				if (ench.bookList[i] != null) {
					// If a enchantment needs to be upgraded or not
					if (this.curEnchWindow.hasEnchantForUpgradeInList(ench.enchantment, i + 1)) {
						// Add to the upgrade list
						this.upgradeEnchWindow
								.addEnchantmentItem(new EnchantmentItem(ench.enchantment, i + 1,
										this.getBgColor(isUpgradeColorOne), this.curEnchWindow.getCurEnchantLevel(ench.enchantment)));
						addedToUpgrade = true;
					} else if (isValid) {
						// Add to add list
						this.addEnchWindow.addEnchantmentItem(
								new EnchantmentItem(ench.enchantment, i + 1, this.getBgColor(isAddColorOne)));
						addedToAdd = true;
					}
				}
			}
			// Alternate list color
			if (addedToUpgrade) {
				isUpgradeColorOne = !isUpgradeColorOne;
			}
			if (addedToAdd) {
				isAddColorOne = !isAddColorOne;
			}
		}
	}

	/**
	 * Returns the correct item background color depending what is requested
	 * 
	 * @param isColorOne True for color one, false for color two
	 * @return correct color
	 */
	private QdcApi.QDC_CORE.ENUMS.TextureColor getBgColor(boolean isColorOne) {
		if (isColorOne) {
			return EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ITEMS.BG_ONE;
		}
		return EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ITEMS.BG_TWO;
	}

	/**
	 * Displays all the enchantments currently on the item in the current enchantment window
	 * 
	 * @param stack Inventory Item
	 */
	public void setupCurEnchantmentsWindow(ItemStack stack) {
		EnchantmentItemCollection encColl = EnchantmentFunctions.getEnchantmentListFromItem(stack);
		boolean isColorOne = true;
		// A null collection leaves the current window empty.
		if (encColl != null) {
			for (EnchantmentCollectionItem item : encColl.encList) {
				this.curEnchWindow
						.addEnchantmentItem(new EnchantmentItem(item.enchantment, item.level, this.getBgColor(isColorOne)));
				isColorOne = !isColorOne;
			}
		}
	}

	// #region MOUSE HOVERING OVER ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	/**
	 * Checks if the mouse is hovering over an enchantment item in each window
	 * 
	 * @param windowPos Position of the main enchantment window
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 */
	public void checkIfHoveringOver(Point windowPos, int x, int y) {
		this.curEnchWindow.checkIfHoveringOver(windowPos, x, y);
		this.addEnchWindow.checkIfHoveringOver(windowPos, x, y);
		this.upgradeEnchWindow.checkIfHoveringOver(windowPos, x, y);
	}

	// #endregion MOUSE HOVERING OVER ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
