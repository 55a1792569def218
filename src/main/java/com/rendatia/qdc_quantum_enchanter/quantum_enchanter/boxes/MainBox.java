/*
 * Groups static hooks for loading and saving per-player data, processing items per level, and
 * clearing mod data; holds no fields.
 */
package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.boxes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class MainBox {

	public static void loadModData(Player curPlayer) {
	}

	public static void saveData(Player curPlayer) {
	}

	public static void processItems(ServerLevel serverLevel) {
	}

	public static void clearModData() {
	}

}
