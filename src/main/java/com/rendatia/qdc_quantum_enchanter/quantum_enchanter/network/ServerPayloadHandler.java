/*
 * Applies a slot-update packet for the sending player by copying the shared packetItem into the
 * slot the packet names.
 */
package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network;

import com.rendatia.qdc_quantum_enchanter.QuantumEnchanter;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.packets.myData;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler {
    // Handles inventory data
    public static void handleInventoryDataOnMain(final myData.MyData data, final IPayloadContext context) {
        Player player = context.player();

        // Needs a pending item and a non-negative slot; clearing packetItem afterwards makes later
        // packets skip until a new item is set.
        if(QuantumEnchanter.packetItem != null && data.slotIndex() >= 0) {
            player.getInventory().setItem(data.slotIndex(), QuantumEnchanter.packetItem.copy());
            QuantumEnchanter.packetItem = null;
        }
    }
}
