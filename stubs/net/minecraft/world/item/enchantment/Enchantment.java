// Stand-in for the game's enchantment: name, highest level, supported items, excluded enchantments.
package net.minecraft.world.item.enchantment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
	private final String name;
	private final int maxLevel;
	private final List<Item> supportedItems;
	/** Enchantments that cannot stand on one item with this one */
	public final Set<Holder<Enchantment>> exclusiveSet = new HashSet<>();

	public Enchantment(String name, int maxLevel, Item... supportedItems) {
		this.name = name;
		this.maxLevel = maxLevel;
		this.supportedItems = List.of(supportedItems);
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchant(ItemStack stack) {
		return supportedItems.contains(stack.getItem());
	}

	public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
		return !first.equals(second) && !first.value().exclusiveSet.contains(second)
				&& !second.value().exclusiveSet.contains(first);
	}

	/**
	 * Always appends the level as a number; the game's version appends a translated level and
	 * leaves it out when both the level and the maximum level are 1.
	 */
	public static Component getFullname(Holder<Enchantment> enchantment, int level) {
		return Component.literal(enchantment.value().name + " " + level);
	}

	@Override
	public String toString() {
		return name;
	}
}
