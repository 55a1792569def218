/*
 * Exercises the enchanter screen through the stubs: the constructor registers the payload
 * handlers, puts the test's sword stack in inventory slot 2 and opens the screen, whose init runs
 * inside setScreen. Each test enchants the stack and discovers book levels, which fills the static
 * discovered map and particle storage of the stubbed core API. It then clicks positions taken from
 * the screen settings and checks the window lists, the drawn strings, the particle change and the
 * server player's copy of slot 2. The storage outlives each test, so particle checks compare
 * before and after rather than totals.
 */
package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendatia.qdc_core_4_5.api.ParticleCollection;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.QuantumEnchanterClient;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.EnchantmentListWindow;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.WorkWindow;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.ENCHANT_LIST_WINDOWS;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.ENCHANT_LIST_WINDOWS.ITEMS;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.INVENTORY;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.WORK_WINDOW;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.EnchantmentFunctions;

import java.awt.Point;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.Test;

/** Drives the screen with the mouse as the game does: render with the mouse position, then click. */
class QuantumEnchanterScreenTest {
	// New items and enchantments for each test, so what other tests discovered is never offered here
	private final Item sword = new Item("sword");
	/**
	 * Holder.direct is a record and Enchantment and Item keep identity equality, so enchantments
	 * that earlier tests left in the static map neither equal these holders nor support this sword
	 * under the stub's canEnchant.
	 */
	private final Holder<Enchantment> sharpness = Holder.direct(new Enchantment("Sharpness", 5, sword));
	private final Holder<Enchantment> smite = Holder.direct(new Enchantment("Smite", 5, sword));
	private final Holder<Enchantment> unbreaking = Holder.direct(new Enchantment("Unbreaking", 3, sword));
	private final Player player = new Player();
	private final ItemStack stack = new ItemStack(sword);
	private QuantumEnchanterScreen screen;

	QuantumEnchanterScreenTest() {
		Minecraft minecraft = new Minecraft(new User("Tester"), player);
		// The stubbed sendToServer hands every payload to this separate player, whose slot 2 act()
		// compares with the client's.
		PacketDistributor.serverPlayer = new Player();
		// Must run before the screen sends anything: sendToServer looks the receiver up by payload
		// type and finds null for an unregistered one.
		QuantumEnchanterClient.register(new RegisterPayloadHandlersEvent());
		// One direction is enough because areCompatible checks both exclusive sets; this is why
		// the first test expects no Smite row.
		sharpness.value().exclusiveSet.add(smite);
		// The inventory holds this very stack, so later enchant() calls change the item the screen
		// reads.
		player.getInventory().setItem(2, stack);
		minecraft.setScreen(new QuantumEnchanterScreen());
		screen = (QuantumEnchanterScreen) minecraft.screen;
	}

	/**
	 * Copies the current enchantments, sets one level, replacing any earlier level of it, and
	 * stores a new component; calls add up, e.g. Sharpness 3 then Unbreaking 1 gives
	 * {Sharpness=>3, Unbreaking=>1} in that order.
	 */
	private void enchant(Holder<Enchantment> enchantment, int level) {
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(stack.get(DataComponents.ENCHANTMENTS));
		enchantments.set(enchantment, level);
		stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
	}

	/**
	 * The stubbed disassembleItems records each stored level in bookList[level - 1] and adds 10
	 * particles per stored level; a stored level above the enchantment's maximum would overflow
	 * that array.
	 */
	private void discover(Holder<Enchantment> enchantment, int... levels) {
		for (int level : levels) {
			QdcApi.QDC_CORE.FUNCTIONS.disassembleItems(EnchantmentFunctions.createEnchantedBook(enchantment, level), 1);
		}
	}

	private static double particles() {
		return QdcApi.QDC_CORE.FUNCTIONS.getParticlesDouble(ParticleCollection.ParticleType.ENCHANTED);
	}

	private List<String> click(Point pos) {
		// The +1 puts the mouse one pixel inside the target, as isHoveringOver counts the top-left
		// pixel as inside; any target at least 2 pixels wide and tall is hit.
		int x = screen.windowPos.x + pos.x + 1;
		int y = screen.windowPos.y + pos.y + 1;
		screen.render(new GuiGraphics(), x, y, 0);
		screen.mouseClicked(x, y, 0);
		// A fresh GuiGraphics collects only what the frame after the click draws; strings from the
		// first render are dropped.
		GuiGraphics frame = new GuiGraphics();
		screen.render(frame, x, y, 0);
		return frame.drawn;
	}

	private static List<String> rows(EnchantmentListWindow window) {
		// A null shown tab counts as no rows.
		return window.getShownTab() == null ? List.of() : window.getShownTab().itemList.stream().map(item -> item.name).toList();
	}

	/** Chooses a row and presses the action button; checks the storage and the server's copy of the slot */
	private String act(Point row, double particleChange) {
		click(row);
		// Read after the row click, so only the button's effect is measured.
		double before = particles();
		click(WORK_WINDOW.BUTTON.POS);
		assertEquals(before + particleChange, particles());
		// String.valueOf keeps a missing component comparable; an untouched slot reads "{}" on
		// both sides, since every stub stack starts with empty enchantments.
		String item = String.valueOf(player.getInventory().getItem(2).get(DataComponents.ENCHANTMENTS));
		assertEquals(item, String.valueOf(PacketDistributor.serverPlayer.getInventory().getItem(2).get(DataComponents.ENCHANTMENTS)));
		return item;
	}

	@Test
	void choosingAnItemFillsTheThreeWindowsWithWhatItCanTake() {
		// Smite clashes with Sharpness, Power only fits a bow, and Sharpness 1 and 2 are not above
		// the item's level 2, which leaves Sharpness 3 as the one upgrade.
		enchant(sharpness, 2);
		discover(sharpness, 1, 2, 3);
		discover(smite, 1);
		discover(Holder.direct(new Enchantment("Power", 5, new Item("bow"))), 1);
		discover(unbreaking, 1, 2);
		discover(Holder.direct(new Enchantment("Looting", 3, sword)), 1);

		List<String> frame = click(INVENTORY.POS);

		assertEquals(List.of("Sharpness 2"), rows(screen.windowsBox.curEnchWindow));
		assertEquals(List.of("Unbreaking 1", "Unbreaking 2", "Looting 1"), rows(screen.windowsBox.addEnchWindow));
		assertEquals(List.of("Sharpness 3"), rows(screen.windowsBox.upgradeEnchWindow));
		assertTrue(frame.containsAll(List.of("Sharpness 2", "Looting 1", "Sharpness 3")), frame.toString());
		// Backgrounds follow the enchantment, not the row: both Unbreaking rows share one, Looting
		// gets the other.
		assertEquals(List.of(ITEMS.BG_ONE, ITEMS.BG_ONE, ITEMS.BG_TWO),
				screen.windowsBox.addEnchWindow.getShownTab().itemList.stream().map(item -> item.bg).toList());
	}

	@Test
	void choosingARowOpensItInTheWorkWindow() {
		enchant(sharpness, 2);
		discover(sharpness, 4);
		discover(unbreaking, 2);
		click(INVENTORY.POS);

		// Amounts are levels × 10: removing Sharpness 2 gains 20, adding Unbreaking 2 costs 20,
		// and upgrading Sharpness 2 to 4 costs (4 − 2) × 10 = 20.
		assertTrue(click(ENCHANT_LIST_WINDOWS.CUR_ENCHANT_WINDOW.ITEM_POS_LIST.get(0)).containsAll(List.of("Gain: 20", "Remove Enchantment")));
		assertEquals(WorkWindow.EditType.DELETE, screen.workWindow.type);
		assertTrue(click(ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(0)).containsAll(List.of("Unbreaking 2", "Cost: 20")));
		assertEquals(WorkWindow.EditType.ADD, screen.workWindow.type);
		List<String> frame = click(ENCHANT_LIST_WINDOWS.UPGRADE_ENCHANT_WINDOW.ITEM_POS_LIST.get(0));
		assertTrue(frame.containsAll(List.of("Sharpness 4", "Cost: 20", "Upgrade Enchantment")), frame.toString());
		// The 60 particles discovered in this test cover the 20 cost.
		assertTrue(screen.mainButtonList.get(0).isEnabled);

		// The stubbed renderTooltip records a stack tooltip as "tooltip: " plus the stack's text,
		// which is what this compares.
		assertTrue(click(WORK_WINDOW.MAIN_ITEM.ICON.POS).contains("tooltip: " + stack));
		assertTrue(click(WORK_WINDOW.PARTICLES_ITEM.HAVE.ICON.POS)
				.contains("tooltip: " + screen.workWindow.particlesHaveStr + " Enchanted Particles"));
	}

	@Test
	void addPaysForTheBook() {
		discover(unbreaking, 1, 2);
		click(INVENTORY.POS);

		// Row 1 of the add list is Unbreaking 2; adding it spends 2 × 10 = 20.
		assertEquals("{" + unbreaking + "=>2}", act(ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(1), -20));
		assertEquals(List.of("Unbreaking 2"), rows(screen.windowsBox.curEnchWindow));
		// The expected text uses the raw storage value; it matches the stub's two-place rounding
		// because every amount here is a multiple of 10.
		assertTrue(click(new Point()).contains("Particles: " + particles()));
	}

	@Test
	void removeGivesTheBooksParticlesBack() {
		enchant(sharpness, 3);
		enchant(unbreaking, 1);
		click(INVENTORY.POS);

		// Sharpness is never discovered in this test, yet removing Sharpness 3 returns 3 × 10 = 30
		// and leaves Unbreaking alone.
		assertEquals("{" + unbreaking + "=>1}", act(ENCHANT_LIST_WINDOWS.CUR_ENCHANT_WINDOW.ITEM_POS_LIST.get(0), 30));
		assertEquals(List.of("Unbreaking 1"), rows(screen.windowsBox.curEnchWindow));
	}

	@Test
	void upgradePaysForTheAddedLevels() {
		enchant(sharpness, 2);
		discover(sharpness, 5);
		click(INVENTORY.POS);

		// Only the 3 added levels are paid, 3 × 10 = 30; with level 5 the one discovered book,
		// nothing is left to upgrade to.
		assertEquals("{" + sharpness + "=>5}", act(ENCHANT_LIST_WINDOWS.UPGRADE_ENCHANT_WINDOW.ITEM_POS_LIST.get(0), -30));
		assertEquals(List.of(), rows(screen.windowsBox.upgradeEnchWindow));
	}

	@Test
	void aSixteenthRowOpensASecondTabThatTheButtonsPageTo() {
		// A maximum level of 16 gives bookList 16 slots, so level 16 still fits.
		discover(Holder.direct(new Enchantment("Wide", 16, sword)), 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		click(INVENTORY.POS);
		EnchantmentListWindow window = screen.windowsBox.addEnchWindow;
		assertEquals(15, rows(window).size());
		assertTrue(window.previousTab.isVisible && !window.previousTab.isEnabled && window.nextTab.isEnabled);
		// The fresh stack has no enchantments, so the current window needs no paging.
		assertFalse(screen.windowsBox.curEnchWindow.nextTab.isVisible);

		click(ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.get(3));
		click(ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.get(3));
		// The sixteenth row stands alone on the second tab, so 15 rows fill one tab.
		assertEquals(List.of("Wide 16"), rows(window));
		assertTrue(window.previousTab.isEnabled && !window.nextTab.isEnabled);
		click(ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.get(2));
		assertEquals("Wide 1", rows(window).get(0));
	}

	@Test
	void theActionButtonWaitsUntilStorageCanPay() {
		discover(unbreaking, 1);
		click(INVENTORY.POS);
		ParticleCollection spent = new ParticleCollection();
		// Removing a collection equal to the whole storage brings it to 0, below Unbreaking 1's
		// cost of 10.
		spent.addEnchantedParticles(particles());
		QdcApi.QDC_CORE.FUNCTIONS.removeParticleCollection(spent);

		// The press changes nothing, and both slots still read "{}" because client and server
		// stacks start with empty enchantments.
		assertEquals("{}", act(ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(0), 0));
		assertFalse(screen.mainButtonList.get(0).isEnabled);

		// This puts back exactly 10 particles, equal to the cost, and reselecting the row shows an
		// equal amount is enough to enable the button.
		discover(sharpness, 1);
		click(ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(0));
		assertTrue(screen.mainButtonList.get(0).isEnabled);
	}
}
