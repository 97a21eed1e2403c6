// Stand-in for Minecraft 1.20.1 (host): the blocks the mod names, and stone to build with.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("air", 0);
	public static final Block f_50033_ = new Block("cobweb", 4);
	public static final Block f_50083_ = new Block("fire", 0);
	public static final Block f_50084_ = new Block("soul_fire", 0);
	public static final Block f_50127_ = new Block("snow_block", 0.2F);
	public static final Block f_50135_ = new Block("soul_sand", 0.5F);
	public static final Block f_50136_ = new Block("soul_soil", 0.5F);
	public static final Block f_50685_ = new Block("sweet_berry_bush", 0);
	public static final Block f_152499_ = new Block("powder_snow", 0.25F);
	public static final Block f_50069_ = new Block("stone", 1.5F);
}
