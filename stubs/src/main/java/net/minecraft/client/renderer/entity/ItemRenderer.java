// Stand-in for Minecraft 1.20.1 (host): draws items.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
