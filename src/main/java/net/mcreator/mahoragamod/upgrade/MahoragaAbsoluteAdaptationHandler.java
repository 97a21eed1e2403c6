/*
 * Holds Forge living-entity and player event hooks, whose bodies are empty. It also has a
 * god-adapt check that delegates to MahoragaSessionAdaptationHandler, and a GeckoLib animation
 * selector for the wheel. The selector loops a spin animation for god-active entities and
 * optionally loops an idle animation otherwise. Any error stops the animation.
 */
package net.mcreator.mahoragamod.upgrade;

import net.minecraft.world.entity.Entity;

public final class MahoragaAbsoluteAdaptationHandler {

	private MahoragaAbsoluteAdaptationHandler() {
	}

	public static void onLivingAttack(net.minecraftforge.event.entity.living.LivingAttackEvent event) {}

	public static void onLivingHurt(net.minecraftforge.event.entity.living.LivingHurtEvent event) {}

	public static void onLivingDamage(net.minecraftforge.event.entity.living.LivingDamageEvent event) {}

	public static void onLivingDeath(net.minecraftforge.event.entity.living.LivingDeathEvent event) {}

	public static void onPlayerTick(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {}

	public static void onPlayerLoggedOut(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {}

	public static boolean isGodAdaptActive(Entity entity) {
		return MahoragaSessionAdaptationHandler.isGodActive(entity);
	}

	/**
	 * The order of checks matters. A god-active entity spins even when allowLegacyStaticRender is
	 * false, and the idle loop is chosen only when the entity is not god-active.
	 */
	public static software.bernie.geckolib.core.object.PlayState selectWheelAnimation(
			software.bernie.geckolib.core.animation.AnimationState<?> state,
			boolean allowLegacyStaticRender) {
		try {
			// The data ticket may hold a non-Entity or null, and the instanceof check sends both
			// cases to the legacy or stop path.
			Object entity = state.getData(software.bernie.geckolib.constant.DataTickets.ENTITY);
			if (entity instanceof Entity && MahoragaSessionAdaptationHandler.isGodActive((Entity) entity)) {
				state.getController().setAnimation(
						software.bernie.geckolib.core.animation.RawAnimation.begin().thenLoop("god_adapt_spin"));
				return software.bernie.geckolib.core.object.PlayState.CONTINUE;
			}
			if (allowLegacyStaticRender) {
				state.getController().setAnimation(
						software.bernie.geckolib.core.animation.RawAnimation.begin().thenLoop("idle"));
				return software.bernie.geckolib.core.object.PlayState.CONTINUE;
			}
		} catch (RuntimeException | LinkageError ignored) {
			// On failure, fall through and stop the animation.
		}
		return software.bernie.geckolib.core.object.PlayState.STOP;
	}
}
