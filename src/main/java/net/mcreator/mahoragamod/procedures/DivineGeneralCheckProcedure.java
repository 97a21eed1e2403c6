/*
 * Grants the advancement mahoraga_mod:eight_handled_sword_divergent_divine_general_sila to a
 * server-side player once every adaptation counter stored in the player's capability data has
 * reached its threshold, but only while the player has not completed
 * mahoraga_mod:save_me_mahoraga. A single static method reads each counter straight from the
 * capability, tests them all in one condition, and on success awards the advancement's criteria
 * through the player's advancement store. The class keeps no state of its own. Once the target
 * advancement is done, later calls change nothing.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DivineGeneralCheckProcedure {
	/**
	 * Accepts any entity, but only a ServerPlayer can pass the final test of the condition, so
	 * other entities return without effect.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any capability lookup.
		if (entity == null)
			return;
		// Three tests are joined by &&. The first is negated, so it holds when the entity is not a
		// ServerPlayer on a ServerLevel or has not completed save_me_mahoraga; completing that
		// advancement blocks this one. The second compares every counter with >=, so reaching a
		// threshold exactly passes: genericswordadapt 719999 fails and 720000 passes. Most
		// counters need 120000. Hoe, shovel, pick, outofworld, onfire and mobprojectile need
		// 144000. Axe and sonicboom need 510000. Sword, mobattnoaggro and witherskull need 720000.
		// The third test binds _player for the body, because _plr from the negated test is not in
		// scope there.
		if (!(entity instanceof ServerPlayer _plr && _plr.m_9236_() instanceof ServerLevel
				&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:save_me_mahoraga"))).m_8193_())
				&& (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new MahoragaModModVariables.PlayerVariables())).fireworkadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).fireballadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).fallingstaladapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).playerexplosionadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).falladapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).lightningadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).crammingadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).cactusadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).badrespawnadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).arrowadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).indirectmagicadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).inwalladapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).hotflooradapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).lavaadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt >= 510000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt >= 720000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).freezeadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).flyintowalladapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).thornsadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).stingadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).stalagmiteadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).sonicboomadapt >= 510000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).outofworldadapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).onfireadapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).mobprojectileadapt >= 144000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).mobattnoaggroadapt >= 720000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).magicadapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt >= 720000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt >= 120000
						&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt >= 120000)
						&& entity instanceof ServerPlayer _player)) {
					// The advancement is looked up by id on the player's server, through the same
					// lookup the save_me_mahoraga test uses.
					Advancement _adv = _player.f_8924_.m_129889_()
							.m_136041_(new ResourceLocation("mahoraga_mod:eight_handled_sword_divergent_divine_general_sila"));
					// The progress is read per player, so each player's completion is tracked
					// separately.
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// The not-done check lets repeated calls skip players who already hold the
					// advancement.
					if (!_ap.m_8193_()) {
						// Each criterion the progress lists is awarded with one call per
						// criterion, so an advancement with several criteria completes in a single
						// pass.
						for (String _criterion : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, _criterion);
					}
				}
	}
}
