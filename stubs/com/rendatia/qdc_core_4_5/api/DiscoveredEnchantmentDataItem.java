// Stand-in for the core mod's record of a discovered enchantment: bookList[i] is the book of level i + 1,
// null until discovered.
package com.rendatia.qdc_core_4_5.api;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class DiscoveredEnchantmentDataItem {
	public Holder<Enchantment> enchantment;
	public ItemStack[] bookList;

	public DiscoveredEnchantmentDataItem(Holder<Enchantment> enchantment) {
		this.enchantment = enchantment;
		this.bookList = new ItemStack[enchantment.value().getMaxLevel()];
	}
}
