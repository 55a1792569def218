/*
 * Pairs an enchantment holder with its level; one instance is made for each stored or applied
 * enchantment read from an item.
 */
package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentCollectionItem {
    public Holder<Enchantment> enchantment;
    public int level;

    public EnchantmentCollectionItem(Holder<Enchantment> enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
