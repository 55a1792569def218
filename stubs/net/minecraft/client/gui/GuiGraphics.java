// Stand-in for the game's renderer: draws nothing, keeps each string drawn in a frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	/** Every string drawn with this, tooltips included, in order */
	public final List<String> drawn = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) {
	}

	public void renderItem(ItemStack stack, int x, int y) {
	}

	/**
	 * Returns x as given, unlike the game, which returns the x after the text.
	 */
	public int drawString(Font font, String text, int x, int y, int color) {
		drawn.add(text);
		return x;
	}

	public void renderTooltip(Font font, ItemStack stack, int x, int y) {
		drawn.add("tooltip: " + stack);
	}

	public void renderTooltip(Font font, Component text, int x, int y) {
		drawn.add("tooltip: " + text.getString());
	}
}
