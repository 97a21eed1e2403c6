// Stand-in for Minecraft 1.20.1 (host): the arrow, the host's projectile that can be made (EntityType.f_20548_). It does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {
	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}
}
