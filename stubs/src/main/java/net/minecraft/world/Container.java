// Stand-in for Minecraft 1.20.1 (host): something that holds items.
package net.minecraft.world;

public interface Container {
	void m_6596_();
}
