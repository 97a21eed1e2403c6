// Stand-in for Minecraft 1.20.1 (host): an item kind that the mod tells apart with instanceof.
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(Properties properties) {
		super(properties);
	}
}
