// Stand-in for Minecraft 1.20.1 (host): a mob. It has no AI, so a target set is not kept, and it never despawns.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public void m_6710_(LivingEntity target) {
	}

	/** setPersistenceRequired: nothing despawns here. */
	public void m_21530_() {
	}
}
