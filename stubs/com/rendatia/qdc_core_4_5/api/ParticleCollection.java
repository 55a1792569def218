// Stand-in for the core mod's particle collection: amounts of particles by type.
package com.rendatia.qdc_core_4_5.api;

import java.util.EnumMap;
import java.util.Map;

public class ParticleCollection {
	public enum ParticleType {
		ENCHANTED
	}

	/** Amount of each particle type */
	public final Map<ParticleType, Double> amounts = new EnumMap<>(ParticleType.class);

	public void addEnchantedParticles(double amount) {
		amounts.merge(ParticleType.ENCHANTED, amount, Double::sum);
	}
}
