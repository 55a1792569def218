// Stand-in for the loader's packet sender: a payload reaches its registered receiver on the server side's
// player, whom the host sets.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/** The server side's player, set by the host */
	public static Player serverPlayer;

	/**
	 * Runs the handler at once on serverPlayer, where the game sends the payload over the
	 * connection.
	 */
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.RECEIVERS.get(payload.type()).accept(payload, serverPlayer);
	}
}
