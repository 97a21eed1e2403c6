/*
 * Overwrites the entity's adaptation counters with fixed values, one field at a time, and syncs
 * after each write. Every block repeats the same three steps: look the capability up, assign one
 * literal to one field, then send the whole record to the player. The blocks follow the record's
 * field order. Besides the fields the class comment lists as untouched, potionOFFENCEadapt has no
 * block either. Running the command again writes the same literals and sends the same packets
 * again.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Run by the /adapttoallphenomena command. Sets every adaptation counter of the entity's player
 * variables to its top stage, the highest threshold the adaptation procedures test for it. List,
 * toggle and marker variables are left as they are, and so are accumulatedDamageAdapt,
 * playerattackadapt and enchantAdaptSPEC. An entity without the capability is left unchanged.
 */
public class FurubeYurayuraProcedure {
	/**
	 * Takes any Entity. Whether a record is changed is decided by the capability lookup in each
	 * block, not by a type check here.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the command with nothing changed or sent.
		if (entity == null)
			return;
		{
			// Each value sits in its own block-local _setval, so the lambda can capture it as
			// effectively final while the next block reuses the same name.
			double _setval = 120000;
			// The capability is looked up again for each field. Every lookup returns the same
			// record, so the writes accumulate on it.
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// This is a plain assignment, not a maximum, so a counter already above its
				// literal is lowered. For example, anviladapt at 200000 ends at 120000.
				capability.anviladapt = _setval;
				// syncPlayerVariables sends the full record each time, so one run sends 55 packets
				// to a ServerPlayer, each carrying the fields set so far. On any other entity the
				// fields change but nothing is sent.
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// armouradaptSPEC gets 4050, far below the 120000 that most counters in this method
			// receive.
			double _setval = 4050;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.armouradaptSPEC = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// No block reads another field, so the blocks are independent. Reordering them only
			// changes which intermediate snapshots the client sees before the last one.
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.arrowadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.badrespawnadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cactusadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.crammingadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dragonbreathadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// drownadapt gets 480000, four times the common 120000.
			double _setval = 480000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.drownadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dryoutadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.explosionadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.falladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fallingblockadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fallingstaladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fireballadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.fireworkadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.flyintowalladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.freezeadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// genericaxeadapt gets 510000, the same literal sonicboomadapt gets further down.
			double _setval = 510000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericaxeadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// generichoeadapt gets 144000, as do genericpickadapt, genericshoveladapt,
			// mobprojectileadapt, onfireadapt and outofworldadapt.
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.generichoeadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericitemadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.generickilladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericpickadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericshoveladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// genericswordadapt gets 720000, matching mobattnoaggroadapt and witherskulladapt.
			double _setval = 720000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.genericswordadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// handassaultadapt gets only 3000, unlike the tool counters around it.
			double _setval = 3000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.handassaultadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hotflooradapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.indirectmagicadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.infireadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.inwalladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.lavaadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.lightningadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.magicadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// mobattackadapt gets 150000, a literal no other counter here uses.
			double _setval = 150000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.mobattackadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 720000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.mobattnoaggroadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.mobprojectileadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// newadaptblock gets 50000. The toggleAdaptBlocks flag beside it in the record is not
			// touched.
			double _setval = 50000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.newadaptblock = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.newdarkadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.onfireadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 144000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.outofworldadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.outsideborderadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playerexplosionadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// potionDEFadapt gets 1200000, the largest literal in this method and ten times the
			// common value. potionOFFENCEadapt, next in the record, has no block here.
			double _setval = 1200000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.potionDEFadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// shieldadaptSPEC gets 200, the smallest literal in this method.
			double _setval = 200;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.shieldadaptSPEC = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 510000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sonicboomadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.stalagmiteadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// starveadapt gets 1000000, second only to potionDEFadapt.
			double _setval = 1000000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.starveadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.stingadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sweetberryadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.thornsadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.thrownadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.tridentadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.unattributedfireballadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 120000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.witheradapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// witherskulladapt is the last write, so the packet sent from this block is the one
			// that holds the final value of every counter.
			double _setval = 720000;
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.witherskulladapt = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
