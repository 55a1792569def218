package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen;

import com.rendatia.qdc_core_4_5.api.GuiFunctions;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.QuantumEnchanter;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.EnchantmentItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.EnchantmentListWindow;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.EnchantmentWindowsBox;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.InventoryItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.WindowTab;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.WorkWindow;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.ENCHANT_LIST_WINDOWS;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.INVENTORY;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.WINDOW;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.WORK_WINDOW;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The Quantum Enchanter screen: lists the player's inventory items and shows, for the chosen one, its
 * current enchantments, those that can be added or upgraded, and the work window for the chosen one.
 */
public class QuantumEnchanterScreen extends Screen {
	/** Position of the window on the screen */
	public Point windowPos = new Point();
	/** 0: the work window's action button; 1-2, 3-4, 5-6: previous and next tab buttons of the current, add and upgrade windows */
	public List<GuiButton> mainButtonList = new ArrayList<GuiButton>();
	/** The player's inventory items */
	public List<InventoryItem> inventoryList = new ArrayList<InventoryItem>();
	/** The current, add and upgrade enchantment windows */
	public EnchantmentWindowsBox windowsBox = null;
	/** The work window of the chosen inventory item, null until an item is chosen */
	public WorkWindow workWindow = null;

	/**
	 * The Quantum Enchanter screen
	 */
	public QuantumEnchanterScreen() {
		super(Component.literal("Quantum Enchanter"));
	}

	/**
	 * Centres the window, sets up the buttons and the enchantment windows and lists the player's items
	 */
	@Override
	protected void init() {
		// Integer centring: a 427 by 240 screen gives ((427 - 395) / 2, (240 - 235) / 2) = (16,
		// 2). A screen smaller than the window gives negative values.
		this.windowPos = new Point((this.width - WINDOW.SIZE.x) / 2, (this.height - WINDOW.SIZE.y) / 2);
		// Records the player whose inventory this screen edits.
		QuantumEnchanter.curPlayer = this.minecraft.player;

		// init can run more than once, for example on a resize. Clearing the list keeps the button
		// indexes fixed at 0 to 6.
		this.mainButtonList.clear();
		// The action button must stay at index 0, because mouseClicked and chooseItem fetch it
		// with get(0).
		this.mainButtonList.add(new GuiButton(WORK_WINDOW.BUTTON.POS, WORK_WINDOW.BUTTON.SIZE, ""));
		for (int i = 0; i < ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.size(); i++) {
			this.mainButtonList.add(new GuiButton(ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.get(i),
					ENCHANT_LIST_WINDOWS.TAB_BUTTONS.SIZE, i % 2 == 0 ? "<" : ">"));
		}
		this.windowsBox = new EnchantmentWindowsBox(this.mainButtonList);
		// The action button starts hidden and disabled, and the windows stay empty until an item
		// is chosen. So no click reaches workWindow while it is null.
		this.workWindow = null;

		// Non-empty slots only, placed in rows
		this.inventoryList.clear();
		Inventory inventory = this.minecraft.player.getInventory();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			if (!inventory.getItem(slot).isEmpty()) {
				int i = this.inventoryList.size();
				// Positions come from the list index, not the slot. List index 5 is column 1, row
				// 1: (5 + 18, 15 + 18) = (23, 33).
				this.inventoryList.add(new InventoryItem(inventory.getItem(slot), slot,
						new Point(INVENTORY.POS.x + (i % INVENTORY.COLUMNS) * INVENTORY.ITEM_SIZE.x,
								INVENTORY.POS.y + (i / INVENTORY.COLUMNS) * INVENTORY.ITEM_SIZE.y)));
			}
		}
	}

	// #region RENDER

	/**
	 * Updates what the mouse hovers over and draws the window
	 */
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Hover flags are refreshed on every frame before drawing, and mouseClicked relies on
		// them.
		super.render(graphics, mouseX, mouseY, partialTick);
		for (InventoryItem item : this.inventoryList) {
			item.checkIfHoveringOver(this.windowPos, mouseX, mouseY);
		}
		for (GuiButton btn : this.mainButtonList) {
			btn.checkIfHoveringOver(this.windowPos, mouseX, mouseY);
		}
		this.windowsBox.checkIfHoveringOver(this.windowPos, mouseX, mouseY);

		// Points here are relative to the window; fill adds windowPos.
		this.fill(graphics, new Point(), WINDOW.SIZE, WINDOW.BG);
		for (InventoryItem item : this.inventoryList) {
			graphics.renderItem(item.stack, this.windowPos.x + item.pos.x, this.windowPos.y + item.pos.y);
		}
		this.renderWindow(graphics, this.windowsBox.curEnchWindow, "Enchantments");
		this.renderWindow(graphics, this.windowsBox.addEnchWindow, "Add");
		this.renderWindow(graphics, this.windowsBox.upgradeEnchWindow, "Upgrade");
		for (GuiButton btn : this.mainButtonList) {
			if (btn.isVisible) {
				this.fill(graphics, btn.pos, btn.size, btn.isEnabled ? WINDOW.BUTTON_BG : WINDOW.BUTTON_BG_DISABLED);
				this.drawString(graphics, btn.text, new Point(btn.pos.x + 2, btn.pos.y + 2));
			}
		}
		if (this.workWindow != null) {
			this.workWindow.checkIfHoveringOver(this.windowPos, mouseX, mouseY);
			this.renderWorkWindow(graphics, mouseX, mouseY);
		}
	}

	// Draws the title and the shown tab of an enchantment window
	private void renderWindow(GuiGraphics graphics, EnchantmentListWindow window, String title) {
		this.drawString(graphics, title, window.textPos);
		WindowTab tab = window.getShownTab();
		if (tab != null) {
			for (EnchantmentItem item : tab.itemList) {
				this.fill(graphics, item.pos, ENCHANT_LIST_WINDOWS.ITEMS.SIZE,
						item == window.selectedItem ? ENCHANT_LIST_WINDOWS.ITEMS.BG_SELECTED : item.bg);
				this.drawString(graphics, item.name, new Point(item.pos.x + 2, item.pos.y + 1));
			}
		}
	}

	// Draws the main item, the stored particles, the chosen enchantment with its cost or gain, and tooltips
	private void renderWorkWindow(GuiGraphics graphics, int mouseX, int mouseY) {
		Point itemPos = WORK_WINDOW.MAIN_ITEM.ICON.POS;
		graphics.renderItem(this.workWindow.invItem.stack, this.windowPos.x + itemPos.x, this.windowPos.y + itemPos.y);
		this.fill(graphics, WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.POS, WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.SIZE,
				WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.COLOR);

		Point textPos = new Point(WORK_WINDOW.TEXT_POS);
		this.drawString(graphics, "Particles: " + this.workWindow.particlesHaveStr, textPos);
		if (this.workWindow.enchItem != null) {
			textPos.y += WORK_WINDOW.LINE_HEIGHT;
			this.drawString(graphics, this.workWindow.enchItem.name, textPos);
			textPos.y += WORK_WINDOW.LINE_HEIGHT;
			// A removal shows the particles gained; an add or an upgrade shows the cost.
			this.drawString(graphics, this.workWindow.type == WorkWindow.EditType.DELETE
					? "Gain: " + this.workWindow.particlesGainStr
					: "Cost: " + this.workWindow.particlesCostStr, textPos);
		}

		if (this.workWindow.isHoveringOverItem) {
			graphics.renderTooltip(this.font, this.workWindow.invItem.stack, mouseX, mouseY);
		}
		if (this.workWindow.isHoveringOverIcon) {
			graphics.renderTooltip(this.font,
					Component.literal(this.workWindow.particlesHaveStr + " Enchanted Particles"), mouseX, mouseY);
		}
	}

	private void fill(GuiGraphics graphics, Point pos, Point size, QdcApi.QDC_CORE.ENUMS.TextureColor color) {
		// Converts the window-relative box to the screen corners (x1, y1) and (x2, y2).
		graphics.fill(this.windowPos.x + pos.x, this.windowPos.y + pos.y, this.windowPos.x + pos.x + size.x,
				this.windowPos.y + pos.y + size.y, color.color);
	}

	private void drawString(GuiGraphics graphics, String text, Point pos) {
		graphics.drawString(this.font, text, this.windowPos.x + pos.x, this.windowPos.y + pos.y, WINDOW.TEXT_COLOR);
	}

	// #endregion RENDER

	// #region MOUSE CLICK

	/**
	 * Acts on what the mouse hovered over in the last frame: an inventory item, an enchantment item, a tab
	 * button or the action button
	 */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// The first hovered inventory item wins, and the click ends there.
		for (InventoryItem item : this.inventoryList) {
			if (item.isHoveringOver) {
				this.chooseItem(item);
				return true;
			}
		}
		// Short-circuit order allows only one action per click. Enchantment items are checked
		// before tab buttons.
		if (this.chooseEnchantment(this.windowsBox.curEnchWindow, WorkWindow.EditType.DELETE)
				|| this.chooseEnchantment(this.windowsBox.addEnchWindow, WorkWindow.EditType.ADD)
				|| this.chooseEnchantment(this.windowsBox.upgradeEnchWindow, WorkWindow.EditType.UPGRADE)
				|| this.windowsBox.curEnchWindow.handleTabButtonClick()
				|| this.windowsBox.addEnchWindow.handleTabButtonClick()
				|| this.windowsBox.upgradeEnchWindow.handleTabButtonClick()) {
			return true;
		}
		// isPressed is checked first, so handleButtonClick runs only for a shown, enabled and
		// hovered button. Choosing the item again rebuilds the lists from the changed stack.
		if (this.mainButtonList.get(0).isPressed() && this.workWindow.handleButtonClick()) {
			// Shows the changed item's lists and the new particle amount
			this.chooseItem(this.workWindow.invItem);
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	/**
	 * A new WorkWindow replaces the old one, so any chosen enchantment is dropped.
	 */
	private void chooseItem(InventoryItem item) {
		this.windowsBox.setItemToEnchant(item.stack);
		this.workWindow = new WorkWindow(item, this.mainButtonList.get(0));
	}

	// Selects the hovered item of a window, if any, and opens it in the work window
	private boolean chooseEnchantment(EnchantmentListWindow window, WorkWindow.EditType type) {
		WindowTab tab = window.getShownTab();
		if (tab == null || tab.curItemHover == null) {
			return false;
		}
		// Clears the selection in all three windows, so only one item is highlighted at a time.
		this.windowsBox.clearSelections();
		window.selectedItem = tab.curItemHover;
		this.workWindow.setEnchantmentData(window.selectedItem, type);
		return true;
	}

	// #endregion MOUSE CLICK

	/**
	 * A button of the screen, with its position, size, text and its visible and enabled state
	 */
	public static class GuiButton {
		/** Position in the window */
		public Point pos;
		/** Size of the button */
		public Point size;
		/** Text on the button */
		public String text;
		/** If the button is shown */
		public boolean isVisible = false;
		/** If the button can be pressed */
		public boolean isEnabled = false;
		/** If the mouse is currently hovering over the button */
		public boolean isHoveringOver = false;

		/**
		 * A button of the screen, hidden and disabled until set otherwise
		 * 
		 * @param pos  Position in the window
		 * @param size Size of the button
		 * @param text Text on the button
		 */
		public GuiButton(Point pos, Point size, String text) {
			this.pos = pos;
			this.size = size;
			this.text = text;
		}

		/** @param isVisible If the button is shown */
		public void setVisibleState(boolean isVisible) {
			this.isVisible = isVisible;
		}

		/** @param isEnabled If the button can be pressed */
		public void setEnabledState(boolean isEnabled) {
			this.isEnabled = isEnabled;
		}

		/** @param text Text on the button */
		public void setText(String text) {
			this.text = text;
		}

		/**
		 * Checks if the mouse is hovering over the button
		 * 
		 * @param windowPos Position of the main enchantment window
		 * @param x         Mouse position x
		 * @param y         Mouse position y
		 */
		public void checkIfHoveringOver(Point windowPos, int x, int y) {
			this.isHoveringOver = GuiFunctions.isHoveringOver(windowPos, this.pos, this.size, new Point(x, y));
		}

		/** @return True if a click presses the button: it is shown, enabled and under the mouse */
		public boolean isPressed() {
			return this.isVisible && this.isEnabled && this.isHoveringOver;
		}
	}
}
