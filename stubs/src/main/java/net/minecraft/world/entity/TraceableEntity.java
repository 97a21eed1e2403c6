// Stand-in for Minecraft 1.20.1 (host): an entity with an owner.
package net.minecraft.world.entity;

public interface TraceableEntity {
	Entity m_19749_();
}
