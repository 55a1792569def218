package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Payloads of the mod
 */
public class myData {
	/**
	 * Tells the receiving side to put the changed item into an inventory slot
	 * 
	 * @param slotIndex Index of the slot in the player's inventory
	 */
	public record MyData(int slotIndex) implements CustomPacketPayload {
		/** Type of this payload */
		public static final CustomPacketPayload.Type<MyData> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("qdc_quantum_enchanter", "my_data"));
		/** Writes and reads the slot index */
		public static final StreamCodec<ByteBuf, MyData> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.INT,
				MyData::slotIndex, MyData::new);

		/**
		 * @return Type of this payload
		 */
		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			// Both sides must use this type id. Only the slot index is written, as an INT, so the
			// changed item itself is held in QuantumEnchanter.packetItem.
			return TYPE;
		}
	}
}
