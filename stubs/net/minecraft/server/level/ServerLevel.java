// Stand-in for the game's server world: only named by the mod.
package net.minecraft.server.level;

public class ServerLevel {
}
