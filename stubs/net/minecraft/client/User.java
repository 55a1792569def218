// Stand-in for the game's signed-in user: its name alone.
package net.minecraft.client;

public class User {
	private final String name;

	public User(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
