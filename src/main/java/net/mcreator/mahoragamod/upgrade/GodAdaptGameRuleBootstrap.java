/*
 * Re-exposes the GOD_ADAPT game-rule key under this upgrade package and subscribes a handler to
 * the mod-bus common-setup event. That handler does no work.
 */
package net.mcreator.mahoragamod.upgrade;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Exposes the {@code GOD_ADAPT} game rule key registered in
 * {@link MahoragaModModGameRules}.
 */
@Mod.EventBusSubscriber(modid = "mahoraga_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class GodAdaptGameRuleBootstrap {

	/**
	 * Takes the same key object as MahoragaModModGameRules.GOD_ADAPT when the class initialises,
	 * and stays equal to it unless reassigned.
	 */
	public static volatile GameRules.Key<GameRules.BooleanValue> GOD_ADAPT =
			MahoragaModModGameRules.GOD_ADAPT;

	private GodAdaptGameRuleBootstrap() {
	}

	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
	}
}
