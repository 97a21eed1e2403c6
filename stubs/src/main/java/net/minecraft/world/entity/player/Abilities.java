// Stand-in for Minecraft 1.20.1 (host): what a player may do.
package net.minecraft.world.entity.player;

public class Abilities {
}
