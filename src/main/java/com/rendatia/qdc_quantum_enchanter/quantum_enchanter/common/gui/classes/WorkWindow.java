package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes;

import com.rendatia.qdc_core_4_5.api.GlobalFuncs;
import com.rendatia.qdc_core_4_5.api.GuiFunctions;
import com.rendatia.qdc_core_4_5.api.ParticleCollection;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen.QuantumEnchanterScreen;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.EnchantmentFunctions;

import java.awt.Point;

/**
 * Handles the window to upgrade, delete or add an enchantment to the inventory
 * item.
 * 
 */
public class WorkWindow {
	/** Enum used to determine the type of work needed to be complete */
	public enum EditType {
		DELETE, ADD, UPGRADE
	}

	/** Inventory Item that needs to be edited */
	public InventoryItem invItem;
	/** Item to be deleted, added or upgraded */
	public EnchantmentItem enchItem;
	/** Type of edit that needs to be completed on the inventory item enchantments */
	public EditType type;
	/** Button within the GUI that has to be updates with te correct info */
	public QuantumEnchanterScreen.GuiButton btn;

	/** Amount of particles for this enchanting operation */
	public double particlesNeed = 0.0d;
	/** Amount of particles that will be added when this enchantment is removed */
	public double particlesGet = 0.0d;
	/** Amount of particles stored in storage */
	public double particlesHave = 0.0d;
	/** String showing the particles stored in storage */
	public String particlesHaveStr = null;
	/** String showing the particles that can gained when removing an enchantment */
	public String particlesGainStr = null;
	/** String showing the amount of particles needed to add an enchant */
	public String particlesCostStr = null;

	/** Amount of base enchantment particles required for any enchantment */
	private double baseEnchantParticles = 0.0d;
	
	/** If there are enough particles for the enchanting operation */
	public boolean haveEnoughParticles = false;
	/** If the mouse is currently hovering over the enchantment icon */
	public boolean isHoveringOverIcon = false;
	/** If the mouse is currently hovering over the enchanement item */
	public boolean isHoveringOverItem = false;

	// #region CONSTRUCTORS ++++++++++++++++++++++++++++++++++++++++++++++++++
	/**
	 * Handles the window to upgrade, delete or add an enchantment to the inventory
	 * item.
	 * 
	 * @param invItem Inventory Item that needs to be edited
	 * @param btn     Button within the GUI that has to be updates with te correct
	 *                info
	 */
	public WorkWindow(InventoryItem invItem, QuantumEnchanterScreen.GuiButton btn) {
		this.invItem = invItem;
		this.btn = btn;
		this.enchItem = null;

		// The action button stays hidden until setEnchantmentData gives it an operation.
		this.btn.setVisibleState(false);
		this.getParticlesFromStorage();
		// Every cost and refund below is this base value times a number of levels.
		this.baseEnchantParticles = QdcApi.QDC_CORE.FUNCTIONS.getBaseEnchantmentParticleValue();
		this.haveEnoughParticles = false;
	}

	// #endregion CONSTRUCTORS ++++++++++++++++++++++++++++++++++++++++++++++++++
	// #region SET DATA
	// ------------------------------------------------------------------------------------------------->>>

	/**
	 * Sets the data for handling the inventory item
	 * 
	 * @param enchItem Item to be deleted, added or upgraded
	 * @param type     Type of edit
	 */
	public void setEnchantmentData(EnchantmentItem enchItem, WorkWindow.EditType type) {
		this.enchItem = enchItem;
		this.type = type;
		this.btn.setVisibleState(true);
		this.getParticlesFromStorage();

		// Calculates the needed particles
		switch (this.type) {
		case DELETE:
			// Removing refunds level times base, for example 3 * 10.0 = 30.0 particles. The button
			// is always enabled because nothing is spent.
			particlesGet = this.enchItem.level * baseEnchantParticles;
			this.btn.setText("Remove Enchantment");
			this.btn.setEnabledState(true);
			break;
		case ADD:
			// Adding costs level times base, for example level 2 with base 10.0 costs 20.0.
			particlesNeed = (this.enchItem.level * baseEnchantParticles);
			this.haveEnoughParticles = (this.particlesHave >= particlesNeed);
			this.btn.setText("Add Enchantment");
			if (this.haveEnoughParticles) {
				this.btn.setEnabledState(true);
			} else {
				this.btn.setEnabledState(false);
			}
			break;
		case UPGRADE:
			// Only the added levels cost anything, for example going from level 2 to 5 with base
			// 10.0 costs 3 * 10.0 = 30.0.
			int diff = this.enchItem.level - this.enchItem.curLvl;
			particlesNeed = baseEnchantParticles * diff;
			this.haveEnoughParticles = (this.particlesHave >= particlesNeed);
			this.btn.setText("Upgrade Enchantment");

			if (this.haveEnoughParticles) {
				this.btn.setEnabledState(true);
			} else {
				this.btn.setEnabledState(false);
			}
			break;
		}

		// particlesGet and particlesNeed are not reset here, so the field that this type does not
		// set keeps the value from an earlier call.
		this.particlesGainStr = this.fixDecimal("" + GlobalFuncs.round(this.particlesGet, 0));
		this.particlesCostStr = this.fixDecimal("" + GlobalFuncs.round(this.particlesNeed, 0));
	}

	/**
	 * Gets the most recent amount of enchant particles in storage
	 */
	private void getParticlesFromStorage() {
		
		this.particlesHave = QdcApi.QDC_CORE.FUNCTIONS.getParticlesDouble(ParticleCollection.ParticleType.ENCHANTED);
		this.particlesHaveStr = QdcApi.QDC_CORE.FUNCTIONS.getParticleAmountStringFromStorage(ParticleCollection.ParticleType.ENCHANTED);
	}

	/**
	 * Fixes decimals to not have decimals if 0 after the comma is given
	 * 
	 * @param str Number as String to check for decimals
	 * @return String with decimals
	 */
	private String fixDecimal(String str) {
		if (str.endsWith(".0")) {
			// replace removes every ".0" in the string, not only the trailing one.
			return str.replace(".0", "");
		}
		return str;
	}

	// #endregion SET DATA ------------------------------------------------------------------------------------------------->>>

	/**
	 * Handles a button click and does the appropriate action depending with editing
	 * operation is set
	 * 
	 * @return True if operation was successful
	 */
	public boolean handleButtonClick() {
		// type must be set through setEnchantmentData first; it is null after construction.
		switch (type) {
		case DELETE:
			return this.handleDeleteClick();
		case ADD:
			return this.handleAddClick();
		case UPGRADE:
			return this.handleUpgradeClick();
		}
		return false;
	}

	// #region ADD, UPGRADE, DELETE ------------------------------------------------------------------------------------------------->>>

	/**
	 * Adds a NEW enchantment to the inventory item
	 * 
	 * @return True if operation was successful
	 */
	private boolean handleAddClick() {
		return EnchantmentFunctions.addEnchantmentToItem(this.invItem, this.enchItem);
	}

	/**
	 * Removes the enchantment from the inventory item
	 * 
	 * @return True if operation was successful
	 */
	private boolean handleDeleteClick() {
		return EnchantmentFunctions.removeEnchantmentFromItem(this.invItem, this.enchItem);
	}

	/**
	 * Upgrades the enchantment to the desired level on the inventory item
	 * 
	 * @return True if operation was successful
	 */
	private boolean handleUpgradeClick() {
		// Only the upgrade passes the computed cost on; add and remove pass just the item and the
		// enchantment.
		return EnchantmentFunctions.upgradeEnchantment(this.invItem, this.enchItem, this.particlesNeed);
	}// #endregion ADD, UPGRADE, DELETE ------------------------------------------------------------------------------------------------->>>

	// #region MOUSE HOVER OVER ------------------------------------------------------------------------------------------------->>>>
	
	/**
	 * Checks if the mouse is hovering over the main item or the particle icon
	 * 
	 * @param windowPos Main work window position
	 * @param x         Mouse position x
	 * @param y         Mouse position y
	 */
	public void checkIfHoveringOver(Point windowPos, int x, int y) {
		// Both hover flags are recomputed on each call, each against its own fixed area from the
		// screen settings.
		this.isHoveringOverItem = GuiFunctions.isHoveringOver(windowPos,
				EnchanterScreenSettings.WORK_WINDOW.MAIN_ITEM.ICON.POS,
				EnchanterScreenSettings.WORK_WINDOW.MAIN_ITEM.ICON.SIZE, new Point(x, y));
		this.isHoveringOverIcon = GuiFunctions.isHoveringOver(windowPos,
				EnchanterScreenSettings.WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.POS,
				EnchanterScreenSettings.WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.SIZE, new Point(x, y));
	}

	// #endregion MOUSE HOVER OVER ------------------------------------------------------------------------------------------------->>>

}
