/*
 * Flips one of two per-player adaptation flags each time the key is released, but only while the
 * CAN_ADAPT_TO_BLOCK_BREAKING game rule is on. The m_6144_ check on the entity picks the flag:
 * toggleAdaptUnarmed when it is true, toggleAdaptBlocks otherwise. Each branch writes the inverted
 * value into the player capability, syncs it, then reports the new state in chat.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ToggleAdaptOnKeyReleasedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This one game rule gates both flags, including the unarmed one, so with the rule off
		// neither can change.
		if ((world.m_6106_()).m_5470_().m_46207_(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING) == true) {
			if (entity.m_6144_()) {
				// If the capability is absent, the read falls back to a fresh PlayerVariables and
				// its default. The ifPresent write below then does nothing, so the message reports
				// a change that never happened.
				if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed == true)) {
					{
						boolean _setval = (boolean) (false);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.toggleAdaptUnarmed = _setval;
							// Sync right after each write, so the client copy of the flag matches
							// the one just stored.
							capability.syncPlayerVariables(entity);
						});
					}
					// The message is sent only when m_5776_ is false, so it is not sent twice from
					// both sides.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Unarmed-Damage Adaptation Deactivated"), (false));
				} else {
					{
						boolean _setval = (boolean) (true);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.toggleAdaptUnarmed = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Unarmed-Damage Adaptation Activated"), (false));
				}
			} else {
				if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptBlocks == true)) {
					{
						boolean _setval = (boolean) (false);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.toggleAdaptBlocks = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Block-breaking Adaptation Deactivated"), (false));
				} else {
					{
						boolean _setval = (boolean) (true);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.toggleAdaptBlocks = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Block-breaking Adaptation Activated"), (false));
				}
			}
		} else {
			// This notice passes true as the second argument, while the four toggle messages pass
			// false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Game-rule for this WIP adaptation is currently disabled!"), (true));
		}
	}
}
