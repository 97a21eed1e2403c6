// Stand-in for Minecraft 1.20.1 (host): draws a mob.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public class MobRenderer<T extends Mob, M extends EntityModel<T>> extends LivingEntityRenderer<T, M> {
	public MobRenderer(boolean armourLayer) {
		super(armourLayer);
	}
}
