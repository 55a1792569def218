// Stand-in for the game's item stack: an item and its components; a new stack holds empty enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(Item item) {
		this.item = item;
		components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	public Item getItem() {
		return item;
	}

	/**
	 * Only a null item is empty here. The game also counts air or a count of 0.
	 */
	public boolean isEmpty() {
		return item == null;
	}

	public Map<DataComponentType<?>, Object> getComponents() {
		return components;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> void set(DataComponentType<? super T> type, T value) {
		components.put(type, value);
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item);
		copy.components.putAll(components);
		return copy;
	}

	@Override
	public String toString() {
		return item + "" + components;
	}
}
