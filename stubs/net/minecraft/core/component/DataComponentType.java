// Stand-in for the game's item component type.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
