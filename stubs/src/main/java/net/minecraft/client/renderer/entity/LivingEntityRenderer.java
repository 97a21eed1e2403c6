// Stand-in for Minecraft 1.20.1 (host): draws a living entity with its model: posts RenderLivingEvent.Pre (cancelling skips the
// draw), draws its layers (for a humanoid, the armour layer: each worn ArmorItem's model from its client extensions), then
// posts RenderLivingEvent.Post.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	/** OverlayTexture.NO_OVERLAY. */
	private static final int NO_OVERLAY = 10 << 16;
	private final HumanoidModel<T> armourModel;

	/** With armourLayer, the renderer draws worn armour (HumanoidArmorLayer). */
	public LivingEntityRenderer(boolean armourLayer) {
		this.armourModel = armourLayer ? new HumanoidModel<>() : null;
	}

	/** Draws the entity (render). */
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, pose, buffers, packedLight)))
			return;
		if (armourModel != null)
			for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
				ItemStack stack = entity.m_6844_(slot);
				if (stack.m_41720_() instanceof ArmorItem armour && armour.m_40402_() == slot)
					IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, armourModel).m_7695_(pose, buffers, packedLight, NO_OVERLAY, 1F, 1F, 1F, 1F);
			}
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, pose, buffers, packedLight));
	}
}
