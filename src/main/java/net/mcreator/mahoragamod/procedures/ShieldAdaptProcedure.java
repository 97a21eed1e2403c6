/*
 * Listens for Forge shield blocks and makes an attacker wearing the wheel helmet adapt to them
 * step by step. The handler passes the blocking entity and the damage source's entity to execute.
 * execute consults MahoragaMobWheelBuffGuard and then hands off to adaptToShieldBlock. Progress
 * lives in the attacker's shieldadaptSPEC capability field, which every step reads fresh and
 * writes back with a sync, so the tier a block lands in depends only on the value the previous
 * block left. Later tiers put cooldowns on the defender's shields and finally damage them and
 * cancel the block itself.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

@Mod.EventBusSubscriber
public class ShieldAdaptProcedure {
	@SubscribeEvent
	public static void whenEntityBlocksWithShield(ShieldBlockEvent event) {
		if (event != null && event.getEntity() != null) {
			// The level comes from the blocker, and the attacker is the damage source's entity,
			// which can be null; adaptToShieldBlock rejects that case.
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getDamageSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers without an event. With a null event the final tier still damages
	 * shields but has nothing to cancel, so the block goes through.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	// Each shield block against a wheel-wearing attacker raises its adaptation counter; at 20, 70 and 200 the wheel turns,
	// and from then on shields get growing cooldowns until, fully adapted, the block itself is cancelled.
	private static void adaptToShieldBlock(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are needed: cooldowns and shield damage go to entity, while the counter,
		// messages and wheel animation go to sourceentity.
		if (entity == null || sourceentity == null)
			return;
		// Only attackers with the wheel helmet in the head slot adapt. A non-living attacker is
		// tested against the empty stack's item, which never equals the helmet.
		if (MahoragaModModItems.WHEEL_HELMET.get() == (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
			// A fresh counter is only set to 1 and announced; this first block adds no cooldown.
			// If the attacker lacks the capability, ifPresent writes nothing and every read falls
			// back to a new PlayerVariables, so the counter cannot advance.
			if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC < 1) {
				{
					double _setval = 1;
					sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						// The sync runs inside ifPresent, so it happens only when the write does.
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Messages are sent only where the level is not client-side, so a client-side pass
				// stays silent.
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Atemporal adaptation initiated for shield-blocking!"), false);
			} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC < 20) {
				{
					// The new value comes from a separate read taken before the write. For
					// example, 19 becomes 20 here.
					double _setval = (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC + 1;
					sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// This is checked after the increment, so the block that takes the counter from 19
				// to 20 announces adaptation 1, turns the wheel and plays the sound.
				if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC >= 20) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 1 gained for " + "shield-blocking!"), false);
					// The wheel turns by writing "rotate" under geckoAnim in the helmet stack's
					// own tag. Both the WheelItem and the GeoItem tests must pass.
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item && _item instanceof GeoItem)
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Server side, the wheelturn sound plays at the attacker's block
							// position with no excluded player. A client-side level plays it
							// locally instead.
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
			} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC < 70) {
				{
					// Counters from 20 to 69 land in this tier, and this increment can take one up
					// to 70.
					double _setval = (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC + 1;
					sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Cooldowns are set per shield item type: 8 ticks for the main hand, then 16 for
				// the off hand. If both hands hold the same shield item, the off-hand call comes
				// last and its 16 ticks stand.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem && entity instanceof Player _player)
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 8);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem && entity instanceof Player _player)
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 16);
				// As in the first stage, the block that reaches 70 announces adaptation 2 and
				// turns the wheel again.
				if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC >= 70) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 2 gained for shield-blocking!"), false);
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item && _item instanceof GeoItem)
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
			} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC < 200) {
				{
					// Counters from 70 to 199 land here.
					double _setval = (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC + 1;
					sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// The order is reversed here: off hand first (60 ticks), then main hand (30). With
				// the same shield item in both hands, the main-hand 30 is the one left.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem && entity instanceof Player _player)
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 60);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem && entity instanceof Player _player)
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 30);
				// The block that brings the counter to 200 announces full adaptation. Its own
				// cooldowns still use this tier's values; shield damage and cancelling start with
				// the next block.
				if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC >= 200) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Full adaptation gained for shield-blocking!"), false);
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item && _item instanceof GeoItem)
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
			} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).shieldadaptSPEC >= 200) {
				// From 200 on the counter no longer rises. The off-hand shield gets a 1200-tick
				// cooldown and then 100 damage from a fresh random source with no player. If hurt
				// reports it broken, shrink removes one and its damage resets to 0.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem) {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 1200);
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
					if (_ist.m_220157_(100, RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				// The main-hand shield gets half the off-hand values: a 600-tick cooldown and 50
				// damage.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem) {
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 600);
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					if (_ist.m_220157_(50, RandomSource.m_216327_(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				// Cancelling the ShieldBlockEvent stops the block from taking effect. A
				// non-cancelable event with a result gets DENY instead.
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				} else if (event != null && event.hasResult()) {
					event.setResult(Event.Result.DENY);
				}
			}
		}
	}

	private static void execute(Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// The guard runs first for both the event path and direct calls; when it returns true the
		// block is ignored entirely.
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(sourceentity)) {
			return;
		}
		adaptToShieldBlock(event, world, entity, sourceentity);
	}
}
