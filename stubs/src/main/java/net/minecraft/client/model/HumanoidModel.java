// Stand-in for Minecraft 1.20.1 (host): the model of a humanoid, and of the armour drawn on one.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
}
