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
public class Adapt1aProcedure {
	/**
	 * This and each setter below write one adaptation value on the capability and then sync it.
	 * The sync must come after the write, or the synced state would carry the old value.
	 */
	private static void _lambda$execute$54(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$53(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$52(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$51(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$50(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$49(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.explosionadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target dryoutadapt. Otherwise they match the explosionadapt setters above:
	 * write first, then sync.
	 */
	private static void _lambda$execute$48(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$47(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$46(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$45(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$44(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$43(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dryoutadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target drownadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$42(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$41(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$40(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$39(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$38(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$37(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.drownadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target dragonbreathadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$36(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$35(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$34(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$33(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$32(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$31(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.dragonbreathadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target crammingadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$30(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$29(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$28(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$27(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$26(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$25(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.crammingadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target cactusadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$24(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$23(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$22(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$21(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$20(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$19(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.cactusadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target badrespawnadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$18(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$17(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$16(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$15(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$14(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$13(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.badrespawnadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target arrowadapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$12(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$11(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$10(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$9(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$8(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$7(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.arrowadapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * These setters target anviladapt, with the same write-then-sync order.
	 */
	private static void _lambda$execute$6(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$5(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$4(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$3(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$2(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}
	private static void _lambda$execute$1(double _setval,Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.anviladapt = _setval;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * This runs the adaptation logic for one hurt entity, unless MahoragaMobWheelBuffGuard says to
	 * skip it. All four arguments are passed through unchanged.
	 */
	private static void execute(Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// The guard's answer decides everything here. When it returns true, this method does
		// nothing at all, and no adaptation value is touched.
		if (!MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			// Only this path, where the guard returns false, reaches the adaptation handling.
			mahoraga$legacy$execute$f9118725(event, world, damagesource, entity);
			return;
		}
	}

	/**
	 * This is the entry point for every hurt living entity. It filters out events it cannot or
	 * should not handle before delegating.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Both the event and its entity must be non-null. If either is null, the event is dropped
		// before any level lookup, so nothing below can run on a missing entity.
		if (event != null && event.getEntity() != null) {
			// The event is also dropped when the entity's level returns true from m_5776_. Because
			// of this, only events that pass this level check reach the delegate.
			if (event.getEntity().m_9236_().m_5776_())
				return;
		} else {
			// This covers the case where the event or its entity is null.
			return;
		}

		// The delegate runs only after both checks above pass, and it receives the event as given.
		mahoraga$legacy$onEntityAttacked$perf129(event);
	}
	
}
