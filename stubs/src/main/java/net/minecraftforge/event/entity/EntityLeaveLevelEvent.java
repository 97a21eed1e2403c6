// Stand-in for Forge 47 (host): posted when an entity leaves its level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityLeaveLevelEvent extends EntityEvent {
	public EntityLeaveLevelEvent(Entity entity) {
		super(entity);
	}
}
