// Stand-in for the game's item registry: the item the mod names.
package net.minecraft.world.item;

public class Items {
	public static final Item ENCHANTED_BOOK = new Item("enchanted_book");
}
