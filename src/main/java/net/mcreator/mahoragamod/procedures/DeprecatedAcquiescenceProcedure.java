/*
 * Drives the wheel helmet's periodic logic. On living-entity ticks, sampled on a 20-tick cycle and
 * only when m_5776_ is false, each entity whose head slot holds the wheel helmet has that stack
 * passed to WheelHelmetTickEventProcedure.execute.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeprecatedAcquiescenceProcedure {

	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event != null) {
			Entity entity = event.getEntity();
			if (entity != null) {
				Level level = entity.m_9236_();
				// Runs once per second per entity, staggered by entity id
				if (!level.m_5776_() && (level.m_46467_() + entity.m_19879_()) % 20 == 0) {
					execute(event, level, entity);
				}
			}
		}
	}

	/**
	 * Entry point for callers outside the event. It applies the helmet check but not the 20-tick
	 * sampling, so the caller controls how often it runs.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
			// The head-slot stack is fetched again here and passed on as it is, so the called
			// procedure receives the stack actually being worn.
			WheelHelmetTickEventProcedure.execute(world, entity, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_));
		}
	}
}
