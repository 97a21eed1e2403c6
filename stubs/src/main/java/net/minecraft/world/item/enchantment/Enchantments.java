// Stand-in for Minecraft 1.20.1 (host): the enchantments the mod names.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44978_ = new Enchantment("smite");
	public static final Enchantment f_44963_ = new Enchantment("vanishing_curse");
}
