// Stand-in for Minecraft 1.20.1 (host): reads and writes the enchantments of a stack.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.m_41619_() ? 0 : stack.getEnchantmentLevel(enchantment);
	}

	/** A copy, free to change. */
	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		return new LinkedHashMap<>(stack.enchantments());
	}

	public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
		stack.enchantments().clear();
		map.forEach((e, level) -> {
			if (level > 0)
				stack.m_41663_(e, level);
		});
	}
}
