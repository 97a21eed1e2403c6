package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Adapt1cProcedure {
	/**
	 * Each helper writes one adaptation field on the player capability and then syncs it. The
	 * write must come before syncPlayerVariables, or the sync would send the previous value. The
	 * value is stored exactly as given, with no clamping, so negative, zero or NaN inputs pass
	 * straight through.
	 */
	private static void _lambda$execute$53(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$52(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$51(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$50(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$49(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$48(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 60 write lightningadapt and sync, in the same order as the
	 * group above.
	 */
	private static void _lambda$execute$47(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$46(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$45(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$44(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$43(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$42(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 84 write lavaadapt and sync.
	 */
	private static void _lambda$execute$41(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$40(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$39(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$38(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$37(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$36(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 108 write inwalladapt and sync.
	 */
	private static void _lambda$execute$35(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$34(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$33(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$32(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$31(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$30(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 132 write indirectmagicadapt and sync.
	 */
	private static void _lambda$execute$29(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$28(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$27(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$26(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$25(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$24(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 156 write infireadapt and sync.
	 */
	private static void _lambda$execute$23(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$22(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$21(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$20(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$19(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$18(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 180 write hotflooradapt and sync.
	 */
	private static void _lambda$execute$17(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$16(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$15(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$14(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$13(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$12(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 204 write generickilladapt and sync.
	 */
	private static void _lambda$execute$11(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$10(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$9(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$8(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$7(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$6(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The six helpers from here to line 228 write genericadapt and sync.
	 */
	private static void _lambda$execute$5(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$4(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$3(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$2(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$1(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$0(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Runs the guard check first, so an entity the guard skips never reaches
	 * mahoraga$legacy$execute$f9118725 or any of its work.
	 */
	private static void execute(Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// Guarded non-player mobs do not run the adaptation wheel procedure
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			return;
		}

		// Control reaches this call only when the guard returned false, and all four arguments are
		// passed through unchanged.
		mahoraga$legacy$execute$f9118725(event, world, damagesource, entity);
	}

	/**
	 * LivingHurtEvent fires while an entity is being hurt, so this handler runs once for every
	 * such event the bus delivers.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Both null checks must come first, because line 248 calls event.getEntity() again and
		// would throw on a null event or a null entity.
		if (event == null || event.getEntity() == null) {
			return;
		}

		// When m_5776_() on the entity's m_9236_() result is true, the event is dropped and the
		// handler does nothing further. This means the call below runs only when that check is
		// false.
		if (event.getEntity().m_9236_().m_5776_()) {
			return;
		}

		// Only the event is passed on here, and any world, source or entity values are taken from
		// it further down the chain.
		mahoraga$legacy$onEntityAttacked$perf129(event);
	}

}
