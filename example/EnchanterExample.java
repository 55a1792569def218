// The start: plays the game's and the loader's part and clicks through the enchanter screen.

import com.rendatia.qdc_core_4_5.api.ParticleCollection;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.QuantumEnchanter;
import com.rendatia.qdc_quantum_enchanter.QuantumEnchanterClient;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.screen.QuantumEnchanterScreen;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.settings.EnchanterScreenSettings.ENCHANT_LIST_WINDOWS;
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
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class EnchanterExample {
	/**
	 * Assigned in main once the screen opens and read by every click step, so no click may run
	 * before it.
	 */
	private static QuantumEnchanterScreen screen;

	public static void main(String[] args) {
		Minecraft minecraft = new Minecraft(new User("Dev"), new Player());
		// The server side's player; its inventory is filled like the client's and printed after
		// each click for comparison.
		PacketDistributor.serverPlayer = new Player();
		ModContainer container = new ModContainer("qdc_quantum_enchanter");
		new QuantumEnchanter();
		new QuantumEnchanterClient(container);
		IEventBus bus = BusBuilder.builder().build();
		// Registering the class puts its static event handlers on the bus; without the annotation
		// the posts below reach none of them.
		if (QuantumEnchanterClient.class.isAnnotationPresent(EventBusSubscriber.class)) {
			bus.register(QuantumEnchanterClient.class);
		}
		// Posted before the screen opens, so payload handlers exist before any click.
		bus.post(new RegisterPayloadHandlersEvent());
		bus.post(new FMLClientSetupEvent());
		// get throws if the client constructor attached no config screen factory; null is passed
		// as the parent screen.
		System.out.println("Config screen: " + container.getCustomExtension(IConfigScreenFactory.class).get()
				.createScreen(container, null).getTitle().getString());

		// Every level of four enchantments discovered from books; Smite excludes Sharpness
		Item diamondSword = new Item("diamond_sword");
		Holder<Enchantment> sharpness = Holder.direct(new Enchantment("Sharpness", 5, diamondSword));
		Holder<Enchantment> smite = Holder.direct(new Enchantment("Smite", 5, diamondSword));
		Holder<Enchantment> looting = Holder.direct(new Enchantment("Looting", 3, diamondSword));
		smite.value().exclusiveSet.add(sharpness);
		for (Holder<Enchantment> enchantment : List.of(sharpness, smite, looting,
				Holder.direct(new Enchantment("Unbreaking", 3, diamondSword)))) {
			// Levels run from 1 to each maximum: 5 + 5 + 3 + 3 = 16 books, disassembled one at a
			// time.
			for (int level = 1; level <= enchantment.value().getMaxLevel(); level++) {
				QdcApi.QDC_CORE.FUNCTIONS.disassembleItems(EnchantmentFunctions.createEnchantedBook(enchantment, level), 1);
			}
		}

		// Slot 0: a diamond sword with Sharpness 2; slot 5: a plain one
		ItemStack sword = new ItemStack(diamondSword);
		sword.set(DataComponents.ENCHANTMENTS, EnchantmentFunctions.createEnchantedBook(sharpness, 2).get(DataComponents.STORED_ENCHANTMENTS));
		for (Player player : List.of(minecraft.player, PacketDistributor.serverPlayer)) {
			// If these are the only filled slots, init lists slot 0 at INVENTORY.POS (5, 15) and
			// slot 5 next to it at (5 + 18, 15) = (23, 15), the point the plain sword step clicks.
			player.getInventory().setItem(0, sword.copy());
			player.getInventory().setItem(5, new ItemStack(diamondSword));
		}

		minecraft.setScreen(new QuantumEnchanterScreen());
		// The click steps use this screen's windowPos and lists, which its init fills.
		screen = (QuantumEnchanterScreen) minecraft.screen;
		click("Choose the diamond sword", INVENTORY.POS);
		// Index 2 is the third row: (185, 15 + 2 × 10) = (185, 35) in the add window.
		click("Choose Looting 3 to add", ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(2));
		click("Press the action button", WORK_WINDOW.BUTTON.POS);
		click("Choose Sharpness 5 to upgrade", ENCHANT_LIST_WINDOWS.UPGRADE_ENCHANT_WINDOW.ITEM_POS_LIST.get(2));
		click("Press the action button", WORK_WINDOW.BUTTON.POS);
		click("Choose Looting 3 to remove", ENCHANT_LIST_WINDOWS.CUR_ENCHANT_WINDOW.ITEM_POS_LIST.get(1));
		click("Press the action button", WORK_WINDOW.BUTTON.POS);
		ParticleCollection spent = new ParticleCollection();
		// Holds the stored enchanted amount minus 5; with 120 stored it holds 115.
		spent.addEnchantedParticles(QdcApi.QDC_CORE.FUNCTIONS.getParticlesDouble(ParticleCollection.ParticleType.ENCHANTED) - 5);
		QdcApi.QDC_CORE.FUNCTIONS.removeParticleCollection(spent);
		click("With particles spent elsewhere, choose Looting 1 to add", ENCHANT_LIST_WINDOWS.ADD_ENCHANT_WINDOW.ITEM_POS_LIST.get(0));
		click("Press the disabled action button", WORK_WINDOW.BUTTON.POS);
		click("Choose the plain sword", new Point(INVENTORY.POS.x + INVENTORY.ITEM_SIZE.x, INVENTORY.POS.y));
		// Index 3 is the add window's next-tab button at (265, 168), pressed only if visible and
		// enabled, which needs more than 15 add items.
		click("Page the add window to its second tab", ENCHANT_LIST_WINDOWS.TAB_BUTTONS.POS_LIST.get(3));
	}

	// Renders with the mouse on a position of the window, clicks, and prints the next frame and the state
	private static void click(String step, Point pos) {
		// One pixel inside the target's top-left corner, moved from window to screen coordinates.
		int x = screen.windowPos.x + pos.x + 1;
		int y = screen.windowPos.y + pos.y + 1;
		// mouseClicked acts on hover flags set during render, so this frame must come first;
		// otherwise the click would use the previous step's hover state.
		screen.render(new GuiGraphics(), x, y, 0);
		screen.mouseClicked(x, y, 0);
		// A fresh GuiGraphics holds only what is drawn after the click.
		GuiGraphics frame = new GuiGraphics();
		screen.render(frame, x, y, 0);
		QuantumEnchanterScreen.GuiButton button = screen.mainButtonList.get(0);
		// workWindow stays null until an item is chosen, so the first step must choose one.
		int slot = screen.workWindow.invItem.actualIndex;
		// Prints the client's edited stack beside the server's stack in the same slot.
		System.out.println("\n== " + step + "\nFrame: " + String.join(" | ", frame.drawn) + "\nAction button "
				+ (button.isVisible ? (button.isEnabled ? "enabled" : "disabled") : "hidden") + "; item: "
				+ screen.workWindow.invItem.stack.get(DataComponents.ENCHANTMENTS) + "; server's slot " + slot + ": "
				+ PacketDistributor.serverPlayer.getInventory().getItem(slot).get(DataComponents.ENCHANTMENTS));
	}
}
