// Stand-in for the loader's built-in config screen: a screen titled for the mod.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.literal(mod.getModId() + " configuration"));
	}
}
