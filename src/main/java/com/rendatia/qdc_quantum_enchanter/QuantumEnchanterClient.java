/*
 * Client-only mod entry point: the constructor registers a config-screen factory with the mod
 * container, and the annotated static methods are called by the event bus. During client setup it
 * logs a greeting and the player's account name. During payload registration it registers one
 * payload type for both directions under protocol version "1", and hands each received payload to
 * the server-side handler.
 */
package com.rendatia.qdc_quantum_enchanter;

import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.ServerPayloadHandler;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.packets.myData;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "qdc_quantum_enchanter", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class
// annotated with @SubscribeEvent
@EventBusSubscriber(modid = "qdc_quantum_enchanter", value = Dist.CLIENT)
public class QuantumEnchanterClient {

	public QuantumEnchanterClient(ModContainer container) {
		// Registering the factory as an extension point lets the mod list's config button open
		// NeoForge's generic configuration screen.
		container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
	}

	@SubscribeEvent
	static void onClientSetup(FMLClientSetupEvent event) {
		QuantumEnchanter.LOGGER.info("HELLO FROM CLIENT SETUP");
		QuantumEnchanter.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
	}

	@SubscribeEvent
	public static void register(final RegisterPayloadHandlersEvent event) {
		// "1" is the protocol version for every payload registered through this registrar.
		final PayloadRegistrar registrar = event.registrar("1");

		// The lambda forwards payload and context unchanged to the handler.
		registrar.playBidirectional(
				myData.MyData.TYPE,
				myData.MyData.STREAM_CODEC,
				(payload, context) -> ServerPayloadHandler.handleInventoryDataOnMain(payload, context));

	}
}
