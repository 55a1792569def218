// Stand-in for the game's enchantments component: enchantment levels in the order added.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
	private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

	private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = enchantments;
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return enchantments.object2IntEntrySet();
	}

	@Override
	public String toString() {
		return enchantments.toString();
	}

	public static class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new Object2IntLinkedOpenHashMap<>(enchantments.enchantments);
		}

		/**
		 * Stores any level as given, while the game's Mutable.set removes the enchantment for a
		 * level of 0 or less and caps the level at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			enchantments.put(enchantment, level);
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			enchantments.mergeInt(enchantment, level, Math::max);
		}

		public void removeIf(Predicate<Holder<Enchantment>> predicate) {
			enchantments.keySet().removeIf(predicate);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(enchantments);
		}
	}
}
