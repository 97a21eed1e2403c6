// Stand-in for Minecraft 1.20.1 (host): what a recipe or a repair takes; only the empty one is made here.
package net.minecraft.world.item.crafting;

public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient();

	private Ingredient() {
	}
}
