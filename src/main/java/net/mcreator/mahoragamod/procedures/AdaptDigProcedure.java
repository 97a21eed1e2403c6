/*
 * Grants a short effect while a player clicks a block they have adapted to. On a left click, a
 * player wearing the wheel helmet gets a two-tick f_19598_ effect, provided the block-breaking
 * game rule is on, their toggleAdaptBlocks flag is set and their newadaptblock count is high
 * enough for the clicked block's m_60800_ value. The effect's amplifier scales with that same
 * value. AdaptDiggerProcedure raises the newadaptblock count that is read here.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AdaptDigProcedure {

	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		// Acts only when the event's level has m_5776_ false; a null event or level is ignored.
		if (event != null && event.getLevel() != null && !event.getLevel().m_5776_()) {
			onLeftClickBlockLegacy(event);
		}
	}

	private static void onLeftClickBlockLegacy(PlayerInteractEvent.LeftClickBlock event) {
		// The block position's three int coordinates are passed on as doubles and rebuilt into a
		// BlockPos below.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All three conditions must hold: the head-slot item is the wheel helmet, the
		// CAN_ADAPT_TO_BLOCK_BREAKING rule is on, and toggleAdaptBlocks is set. A missing
		// capability falls back to a fresh PlayerVariables.
		if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()
				&& (world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING))
				&& entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).toggleAdaptBlocks) {
			// Every 250 points of newadaptblock cover one unit of the block's m_60800_ value.
			// Example: 751 gives floor(3.004) = 3, so blocks with a value of 3 or less qualify.
			if (Math.floor(entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).newadaptblock / 250) >= world
					.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z))) {
				// When m_20072_ is true and drownadapt is at least 120000, the multiplier rises
				// from 150 to 750. Example with a block value of 3: the amplifier is 3 × 750 − 1 =
				// 2249 instead of 3 × 150 − 1 = 449.
				if (entity.m_20072_() && entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).drownadapt >= 120000) {
					// The effect lasts only 2 ticks, so it has to be reapplied by further clicks.
					// The two false flags make it neither ambient nor visible.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 2,
								(int) (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) * (float) 750 - 1), false, false));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 2,
								(int) (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) * (float) 150 - 1), false, false));
				}
			}
		}
	}
}
