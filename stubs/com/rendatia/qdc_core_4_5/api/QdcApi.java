// Stand-in for the core mod's API: the particle storage, the discovered enchantments and the colours.
package com.rendatia.qdc_core_4_5.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class QdcApi {
	public static class QDC_CORE {
		public static class ENUMS {
			public enum TextureColor {
				LIGHT_GRAY(0xFFC6C6C6), GRAY(0xFF8B8B8B), DARK_GRAY(0xFF555555), BLUE(0xFF3F76E4), GREEN(0xFF55AA55);

				/** ARGB colour value */
				public final int color;

				TextureColor(int color) {
					this.color = color;
				}
			}
		}

		public static class FUNCTIONS {
			/** Particles one enchantment level is worth */
			private static final double BASE_ENCHANTMENT_PARTICLE_VALUE = 10.0d;
			private static final ParticleCollection STORAGE = new ParticleCollection();
			private static final Map<Holder<Enchantment>, DiscoveredEnchantmentDataItem> DISCOVERED = new LinkedHashMap<>();

			public static double getBaseEnchantmentParticleValue() {
				return BASE_ENCHANTMENT_PARTICLE_VALUE;
			}

			/** Turns books into particles; each enchantment level stored in them is discovered. */
			public static void disassembleItems(ItemStack stack, int count) {
				for (var entry : stack.get(DataComponents.STORED_ENCHANTMENTS).entrySet()) {
					ItemEnchantments.Mutable book = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
					book.set(entry.getKey(), entry.getIntValue());
					ItemStack bookStack = new ItemStack(Items.ENCHANTED_BOOK);
					bookStack.set(DataComponents.STORED_ENCHANTMENTS, book.toImmutable());
					DISCOVERED.computeIfAbsent(entry.getKey(), DiscoveredEnchantmentDataItem::new).bookList[entry.getIntValue() - 1] = bookStack;
				}
				particlesOf(stack, count).amounts.forEach((type, amount) -> STORAGE.amounts.merge(type, amount, Double::sum));
			}

			/** Makes items from particles, taking what disassembling them would give out of storage. */
			public static void assembleItems(ItemStack stack, int count) {
				removeParticleCollection(particlesOf(stack, count));
			}

			private static ParticleCollection particlesOf(ItemStack stack, int count) {
				ParticleCollection particles = new ParticleCollection();
				for (var entry : stack.get(DataComponents.STORED_ENCHANTMENTS).entrySet()) {
					particles.addEnchantedParticles(entry.getIntValue() * BASE_ENCHANTMENT_PARTICLE_VALUE * count);
				}
				return particles;
			}

			public static void removeParticleCollection(ParticleCollection particles) {
				particles.amounts.forEach((type, amount) -> STORAGE.amounts.merge(type, -amount, Double::sum));
			}

			public static double getParticlesDouble(ParticleCollection.ParticleType type) {
				return STORAGE.amounts.getOrDefault(type, 0.0d);
			}

			public static String getParticleAmountStringFromStorage(ParticleCollection.ParticleType type) {
				return "" + GlobalFuncs.round(getParticlesDouble(type), 2);
			}

			public static List<DiscoveredEnchantmentDataItem> getAllDiscoveredEnchantments() {
				return new ArrayList<>(DISCOVERED.values());
			}
		}
	}
}
