package com.rendatia.qdc_quantum_enchanter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;

/**
 * The mod's common class, constructed by the loader on both sides. Holds what the enchanter screen
 * and the payload handlers share.
 */
@Mod("qdc_quantum_enchanter")
public class QuantumEnchanter {
	/** The mod's logger */
	public static final Logger LOGGER = LoggerFactory.getLogger(QuantumEnchanter.class);
	/** Copy of the last changed item, put once into the inventory slot that a payload names */
	public static ItemStack packetItem = null;
	/** The player whose inventory the enchanter screen edits */
	public static Player curPlayer = null;
}
