/*
 * Draws the wheel helmet of a non-player mob as a small spinning item above the mob after the mob
 * itself renders, on the client only. The event handler filters out humanoid-mob renderers, then
 * the legacy method checks the entity and the helmet. It translates, rotates and scales the pose
 * stack and hands the stack to a single shared WheelDisplayRenderer.
 */
package net.mcreator.mahoragamod.upgrade;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders Eight-Handled wheel helmets worn by living non-player mobs as small
 * spinning wheels above their heads.  Players and mobs drawn by a
 * {@link HumanoidMobRenderer} are skipped.  Rendering failures are swallowed
 * per-entity.
 */
@Mod.EventBusSubscriber(modid = "mahoraga_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MahoragaMobWheelRenderHandler {

	/**
	 * Created lazily on first use, then reused for every mob and frame.
	 */
	private static WheelDisplayRenderer GEO_RENDERER;

	private MahoragaMobWheelRenderHandler() {
	}

@SubscribeEvent
public static void renderTransferredWheel(RenderLivingEvent.Post<? extends LivingEntity, ?> event) {
	if (event == null) return;
	// The legacy method repeats this renderer check, so the filter holds even if it is called from
	// elsewhere.
	if (event.getRenderer() instanceof net.minecraft.client.renderer.entity.HumanoidMobRenderer) return;
	renderTransferredWheelLegacy(event);
}
	

private static void renderTransferredWheelLegacy(
			RenderLivingEvent.Post<? extends LivingEntity, ?> event) {
		try {
			if (event == null) return;
			LivingEntity entity = event.getEntity();
			// Only Mob instances qualify, and any mob for which m_213877_ is true or m_6084_ is
			// false is skipped.
			if (!(entity instanceof Mob mob)
					|| entity instanceof Player
					|| mob.m_213877_()
					|| !mob.m_6084_()) {
				return;
			}
			ItemStack helmet = mob.m_6844_(EquipmentSlot.HEAD);
			if (!isWheelStack(helmet) || event.getRenderer() instanceof HumanoidMobRenderer) return;

			PoseStack pose = event.getPoseStack();
			// The pop in the finally block keeps the shared pose stack balanced even if rendering
			// throws.
			pose.m_85836_();
			try {
				// The height is clamped to zero or more before the 0.32 offset, so the wheel sits
				// just below the top of the mob's box.
				pose.m_85837_(0.0D, Math.max(0.0F, mob.m_20206_()) - 0.32D, 0.0D);
				applyWheelTransform(pose, 0.60F, 0.60F, 0.60F);
				renderGeoStack(Minecraft.m_91087_().m_91291_(), helmet, ItemDisplayContext.FIXED,
						event.getPackedLight(), 0, pose, event.getMultiBufferSource(), mob.m_9236_(), 0);
			} finally {
				pose.m_85849_();
			}
		} catch (RuntimeException | LinkageError ignored) {
			// A failure only skips the wheel overlay for this entity.
		}
}

	/**
	 * The method is synchronized, so two threads cannot each create their own renderer.
	 */
	private static synchronized WheelDisplayRenderer getGeoRenderer() {
		if (GEO_RENDERER == null) GEO_RENDERER = new WheelDisplayRenderer();
		return GEO_RENDERER;
	}

	private static void applyWheelTransform(PoseStack pose, float sx, float sy, float sz) {
		// The angle is wall-clock milliseconds modulo 3000 times 0.12, a full turn every 3
		// seconds. For example, 1500 ms gives 180 degrees.
		pose.m_252781_(Axis.f_252436_.m_252977_((System.nanoTime() / 1_000_000L % 3_000L) * 0.12F));
		pose.m_85841_(sx, sy, sz);
	}

	private static void renderGeoStack(ItemRenderer vanillaRenderer, ItemStack stack, ItemDisplayContext transform,
			int light, int overlay, PoseStack pose, MultiBufferSource buffer, Level level, int seed) {
		// Only the wheel renderer is used; the remaining parameters are unused.
		getGeoRenderer().m_108829_(stack, transform, pose, buffer, light, overlay);
	}

	/**
	 * A null or empty stack counts as not a wheel.
	 */
	private static boolean isWheelStack(ItemStack stack) {
		return stack != null && !stack.m_41619_()
				&& stack.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get();
	}
}
