package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions;

import com.rendatia.qdc_core_4_5.api.ParticleCollection;
import com.rendatia.qdc_core_4_5.api.QdcApi;
import com.rendatia.qdc_quantum_enchanter.QuantumEnchanter;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.EnchantmentItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.common.gui.classes.InventoryItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes.EnchantmentCollectionItem;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes.EnchantmentItemCollection;
import com.rendatia.qdc_quantum_enchanter.quantum_enchanter.network.packets.myData;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Enchantment edits on the item in the player's slot, plus reading enchantments from a stack; each
 * edit also updates the shared packetItem and notifies the server.
 */
public class EnchantmentFunctions {
    /**
     * Removes enchItem's enchantment at any level. Returns false and changes nothing when the
     * stack has no ENCHANTMENTS component.
     */
    public static boolean removeEnchantmentFromItem(InventoryItem invItem, EnchantmentItem enchItem)
    {
        ItemEnchantments existingEnchants = invItem.stack.get(DataComponents.ENCHANTMENTS);
        if(existingEnchants != null) {
            // Create a mutable builder based on the item's current enchantments
            ItemEnchantments.Mutable mutableEnchants = new ItemEnchantments.Mutable(existingEnchants);

            // Remove the desired enchantment
            mutableEnchants.removeIf(holder -> holder.equals(enchItem.enchantment));

            // Update the item stack with the new enchantments
            invItem.stack.set(DataComponents.ENCHANTMENTS, mutableEnchants.toImmutable());

            // Update packet and player inventory
            QuantumEnchanter.packetItem = invItem.stack.copy();
            // Separate copies, so packetItem, the inventory slot and invItem.stack never share one
            // instance and later edits to one don't reach the others.
            QuantumEnchanter.curPlayer.getInventory().setItem(invItem.actualIndex, invItem.stack.copy());

            QdcApi.QDC_CORE.FUNCTIONS.disassembleItems(enchItem.book,1);

            // packetItem must be assigned before this send: the packet carries only the slot
            // index, and the handler takes the stack from packetItem.
            PacketDistributor.sendToServer(new myData.MyData(invItem.actualIndex));
            return true;
        }
        return false;
    }
    /**
     * Returns false and changes nothing without an ENCHANTMENTS component. upgrade keeps the
     * higher of the current and requested level, so asking for level 2 on an item at level 3
     * leaves 3.
     */
    public static boolean addEnchantmentToItem(InventoryItem invItem, EnchantmentItem enchItem)
    {
        ItemEnchantments existingEnchants = invItem.stack.get(DataComponents.ENCHANTMENTS);
        if(existingEnchants != null) {
            // Create a mutable builder based on the item's current enchantments
            ItemEnchantments.Mutable mutableEnchants = new ItemEnchantments.Mutable(existingEnchants);

            // Add or update the desired enchantment
            mutableEnchants.upgrade(enchItem.enchantment,enchItem.level);

            // Update the item stack with the new enchantments
            invItem.stack.set(DataComponents.ENCHANTMENTS, mutableEnchants.toImmutable());

            // Update packet and player inventory
            QuantumEnchanter.packetItem = invItem.stack.copy();
            QuantumEnchanter.curPlayer.getInventory().setItem(invItem.actualIndex, invItem.stack.copy());

            // The book charge runs only after the item and slot hold the new enchantments.
            QdcApi.QDC_CORE.FUNCTIONS.assembleItems(enchItem.book,1);

            PacketDistributor.sendToServer(new myData.MyData(invItem.actualIndex));
            return true;
        }
        return false;
    }

    /**
     * Same write as addEnchantmentToItem, but the cost is enchantedParticles taken from the
     * particle store instead of a book.
     */
    public static boolean upgradeEnchantment(InventoryItem invItem, EnchantmentItem enchItem, double enchantedParticles) {
        ItemEnchantments existingEnchants = invItem.stack.get(DataComponents.ENCHANTMENTS);
        if(existingEnchants != null) {
            // Create a mutable builder based on the item's current enchantments
            ItemEnchantments.Mutable mutableEnchants = new ItemEnchantments.Mutable(existingEnchants);

            // Add or update the desired enchantment
            mutableEnchants.upgrade(enchItem.enchantment,enchItem.level);

            // Update the item stack with the new enchantments
            invItem.stack.set(DataComponents.ENCHANTMENTS, mutableEnchants.toImmutable());

            // Update packet and player inventory
            QuantumEnchanter.packetItem = invItem.stack.copy();
            QuantumEnchanter.curPlayer.getInventory().setItem(invItem.actualIndex, invItem.stack.copy());

            // A fresh collection holding only enchanted particles, so exactly enchantedParticles
            // is removed.
            ParticleCollection particles = new ParticleCollection();
            particles.addEnchantedParticles(enchantedParticles);
            QdcApi.QDC_CORE.FUNCTIONS.removeParticleCollection(particles);

            PacketDistributor.sendToServer(new myData.MyData(invItem.actualIndex));
            return true;
        }
        return false;
    }
    /**
     * The book keeps the enchantment under STORED_ENCHANTMENTS, not ENCHANTMENTS, and
     * getEnchantmentListFromItem reads that component first.
     */
    public static ItemStack createEnchantedBook(Holder<Enchantment> enchantment, int level) {
        // Create a new ItemStack with the ENCHANTED_BOOK item
        ItemStack enchantedBook = new ItemStack(Items.ENCHANTED_BOOK);

        // Create a mutable builder for the enchantments
        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);

        // Set the enchantment and level
        builder.set(enchantment, level);

        // Store the enchantments in the book
        enchantedBook.set(DataComponents.STORED_ENCHANTMENTS, builder.toImmutable());

        return enchantedBook;
    }

    /**
     * Stored enchantments are listed before regular ones. An enchantment present in both
     * components appears twice.
     */
    public static EnchantmentItemCollection getEnchantmentListFromItem(ItemStack stack) {
        EnchantmentItemCollection col = new EnchantmentItemCollection();

        ItemEnchantments enchantments = null;

        // Get and process stored enchantments
        enchantments = stack.get(DataComponents.STORED_ENCHANTMENTS);
        if (enchantments != null) {
            for (var entry : enchantments.entrySet()) {
                Holder<Enchantment> enchantmentHolder = entry.getKey();
                int level = entry.getIntValue();
                col.addEnchantmentItem(new EnchantmentCollectionItem(enchantmentHolder, level));
            }
        }

        // Get and process regular enchantments
        enchantments = stack.get(DataComponents.ENCHANTMENTS);
        if (enchantments != null) {
            for (var entry : enchantments.entrySet()) {
                Holder<Enchantment> enchantmentHolder = entry.getKey();
                int level = entry.getIntValue();
                col.addEnchantmentItem(new EnchantmentCollectionItem(enchantmentHolder, level));
            }
        }

        // Returns null instead of an empty collection when neither component had any entries.
        if (col.encList == null) {
            return null;
        }

        return col;
    }
}
