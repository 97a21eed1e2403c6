/*
 * Counts a player's broken blocks into the newadaptblock capability value while the wheel helmet
 * is worn and the block-breaking game rule is on. Each break raises the counter by one and pushes
 * the new value through syncPlayerVariables. Chat messages mark the start of the count and the
 * milestones at 250, 2500, 7500 and 50000. AdaptDigProcedure reads this counter to decide which
 * blocks a player has adapted to. Counting stops at 50001, because no branch matches above that
 * value.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AdaptDiggerProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// Runs for every block break, using the breaking player as the entity and the event's
		// level for the game-rule check.
		execute(event, event.getLevel(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// For a non-living entity the head-slot check falls back to the constant
		// ItemStack.f_41583_, so only a living entity wearing the wheel helmet can pass. Unlike
		// AdaptDigProcedure, this check does not look at toggleAdaptBlocks, so counting continues
		// even when the toggle is off.
		if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()
				&& (world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING))) {
			// Any value below 1 is set to exactly 1 rather than incremented, and a start message
			// is sent; every later break falls into the branches below.
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock < 1) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Block-breaking adaptation initiated..."), false);
				{
					// Writing through ifPresent changes nothing when the capability is absent,
					// while the reads fall back to a fresh PlayerVariables, so in that case a
					// break leaves no stored trace.
					final double _setval = 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock < 250) {
				{
					// Values from 1 to 249 step up by one per break without a message. Each branch
					// re-reads the capability instead of caching the value, so the value written
					// is always the stored value plus one.
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock == 250) {
				// The equality tests depend on the counter moving in whole steps from 1, so it
				// passes through exactly 250. The message shows once and the value then moves to
				// 251. A value that is not a whole number would skip every equality branch and its
				// message.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Your block-breaking adaptation has exceeded the soft threshold..."), false);
				{
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock < 2500) {
				{
					// Values from 251 to 2499 count silently, like the 1–249 band.
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock == 2500) {
				// Second milestone: the message appears at exactly 2500, after which the counter
				// moves to 2501.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Your block-breaking adaptation has exceeded the tough threshold..."), false);
				{
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock < 7500) {
				{
					// Silent band from 2501 to 7499.
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock == 7500) {
				// Third milestone, at exactly 7500.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Your block-breaking adaptation has exceeded the adamantine threshold..."), false);
				{
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock < 50000) {
				{
					// Silent band from 7501 to 49999, the longest stretch. Starting from 1, it
					// takes 50000 more breaks to move past the final milestone.
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock == 50000) {
				// Final milestone: the message appears at 50000 and the value becomes 50001. No
				// branch covers anything above that, so later breaks leave both the counter and
				// the chat untouched.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Your block-breaking adaptation has reached its limit!!!"), false);
				{
					// This last increment is what ends the chain; without it, this branch would
					// repeat its message on every break.
					final double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).newadaptblock + 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newadaptblock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
