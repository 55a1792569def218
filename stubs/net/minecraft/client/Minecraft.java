// Stand-in for the game's client: the one instance, its user, client player, font and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static Minecraft instance;
	private final User user;
	public final Font font = new Font();
	public Player player;
	public Screen screen;

	public Minecraft(User user, Player player) {
		this.user = user;
		this.player = player;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public User getUser() {
		return user;
	}

	/** Opens a screen at the GUI-scaled size of a 1920x1080 window. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			// The size is fixed at 480 by 270, where the game passes the GUI-scaled window size.
			screen.init(this, 480, 270);
		}
	}
}
