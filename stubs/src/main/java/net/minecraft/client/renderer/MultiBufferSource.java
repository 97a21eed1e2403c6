// Stand-in for Minecraft 1.20.1 (host): where drawn vertices go.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
