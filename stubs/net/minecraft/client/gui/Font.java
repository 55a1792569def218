// Stand-in for the game's font: nothing is rendered.
package net.minecraft.client.gui;

public class Font {
}
