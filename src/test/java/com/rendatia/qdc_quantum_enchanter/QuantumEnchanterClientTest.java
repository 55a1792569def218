/*
 * Tests the mod's client class as the loader would use it: its constructor attaches a config
 * screen factory to the container, client setup logs the user's name to System.err, and the
 * payload handler copies QuantumEnchanter.packetItem into the server player's slot. Each test gets
 * a fresh bus, since JUnit makes a new instance per test method, and the constructor registers the
 * class's static handlers on it.
 */
package com.rendatia.qdc_quantum_enchanter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.packets.myData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.Test;

/** The mod as the loader joins it: its constructor and its event subscribers on the event bus. */
class QuantumEnchanterClientTest {
	private final IEventBus bus = BusBuilder.builder().build();

	QuantumEnchanterClientTest() {
		bus.register(QuantumEnchanterClient.class);
	}

	@Test
	void configButtonOpensTheConfigurationScreen() {
		ModContainer container = new ModContainer("qdc_quantum_enchanter");
		new QuantumEnchanterClient(container);

		assertInstanceOf(ConfigurationScreen.class,
				container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
	}

	@Test
	void clientSetupLogsTheUsersName() {
		new Minecraft(new User("Tester"), new Player());
		// System.err is swapped for a buffer to capture the log, and restored in finally even if
		// posting throws.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			bus.post(new FMLClientSetupEvent());
		} finally {
			System.setErr(err);
		}

		// The captured text is the failure message, so a miss shows what was logged.
		assertTrue(out.toString().contains("HELLO FROM CLIENT SETUP"), out.toString());
		assertTrue(out.toString().contains("MINECRAFT NAME >> Tester"), out.toString());
	}

	@Test
	void payloadPutsTheChangedItemIntoTheServersSlot() {
		// Handlers must be registered before the payload is sent, or nothing puts the item into
		// the slot.
		bus.post(new RegisterPayloadHandlersEvent());
		PacketDistributor.serverPlayer = new Player();
		ItemStack changed = QuantumEnchanter.packetItem = new ItemStack(new Item("sword"));

		PacketDistributor.sendToServer(new myData.MyData(7));

		ItemStack received = PacketDistributor.serverPlayer.getInventory().getItem(7);
		assertEquals(changed.getItem(), received.getItem());
		// The slot holds a different object than packetItem, so it received a copy.
		assertNotSame(changed, received);
	}
}
