// Stand-in for Minecraft 1.20.1 (host): a baked model part.
package net.minecraft.client.model.geom;

public record ModelPart(int textureWidth, int textureHeight) {
}
