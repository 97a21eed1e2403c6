/*
 * Lets a player pass on the wheel helmet by right-clicking an entity whose head slot is empty
 * while holding the helmet in the main hand. This only works while the ALLOW_ENLIGHTMENT game rule
 * is on. onRightClickEntity keeps only server-side interactions, and handleEntityInteract keeps
 * only the hand in use. execute then equips the target, takes one helmet from the giver, stops a
 * mob target from despawning, gives the giver a short effect and completes the forbidden_ritual
 * advancement.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SlayMahoragasanProcedure {
	private static void handleEntityInteract(PlayerInteractEvent.EntityInteract event) {
		// Only react to the hand the player is currently using
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The clicked target becomes entity and the clicking player becomes sourceentity.
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	/**
	 * Direct callers pass no event; the private overload never reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.ALLOW_ENLIGHTMENT)) {
			// The target's head counts as empty when its item equals the empty stack's item. A
			// non-living target therefore passes this test.
			if (MahoragaModModItems.WHEEL_HELMET.get() == (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() && ItemStack.f_41583_.m_41720_() == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// For players the helmet is written straight into armor index 3, the head
						// slot, and the inventory is then marked changed.
						_player.m_150109_().f_35975_.set(3, new ItemStack((ItemLike) MahoragaModModItems.WHEEL_HELMET.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity)
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack((ItemLike) MahoragaModModItems.WHEEL_HELMET.get()));
				}
				// Re-reading the head slot means the giver only pays when the helmet actually
				// landed. A non-living target passes the first check but fails here, so nothing is
				// consumed.
				if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
					(sourceentity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					// The new bearer does not despawn, which would take the wheel with it.
					if (entity instanceof Mob _mob)
						_mob.m_21530_();
					// The effect lasts 60 ticks at amplifier 0, with the ambient and particle
					// flags both false.
					if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
					if (sourceentity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:forbidden_ritual"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						// Awarding every remaining criterion completes the advancement in one
						// step; one that is already done is skipped.
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract interact) {
		if (interact != null && interact.getEntity() != null) {
			// Client-side interactions return early, so the hand-over runs only on the server.
			if (interact.getEntity().m_9236_().m_5776_())
				return;
			handleEntityInteract(interact);
		}
	}
}
