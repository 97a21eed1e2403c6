// Stand-in for Minecraft 1.20.1 (host): a model of an entity.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
	/** Draws the model (renderToBuffer). */
	public void m_7695_(PoseStack pose, Object buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
	}
}
