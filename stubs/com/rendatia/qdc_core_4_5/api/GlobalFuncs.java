// Stand-in for the core mod's shared helpers.
package com.rendatia.qdc_core_4_5.api;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class GlobalFuncs {
	/** The item and its components as text, equal for equal stacks */
	public static String generateItemDataString(ItemStack stack) {
		return stack.getItem() + "" + stack.getComponents();
	}

	public static boolean isEnchanted(ItemStack stack) {
		ItemEnchantments enchantments = stack.get(DataComponents.ENCHANTMENTS);
		return enchantments != null && !enchantments.entrySet().isEmpty();
	}

	public static double round(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}
}
