/*
 * Counts repeated hurts of three damage types against an entity wearing the wheel helmet and turns
 * those counts into per-hit effects, rung announcements and, at the top, cancellation of the hurt.
 * The damage types are told apart by DamageTypes keys and are named thrown, trident and
 * specialised fireball in the chat text. Each type keeps its own counter in the player-variables
 * capability on the damaged entity. Forge hands each LivingHurtEvent to onEntityAttacked, which
 * passes the event, the entity's level, the source and the victim through the buff guard to
 * runExecute. There each counter climbs a fixed ladder of thresholds (1, 600, 3600, 12000, 48000,
 * 120000) at a rate that depends on its type, reading the MAX_ADAPT_LEVEL game rule to size the
 * effect.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

@Mod.EventBusSubscriber
public class Adapt3aProcedure {
	/**
	 * Receives every LivingHurtEvent on the bus and drops those with no entity before any counter
	 * is touched.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// Hurts on a level that reports m_5776_ never reach the counters through this path. The
		// m_5776_ tests further down matter for callers of the public execute, which skip this
		// filter.
		if (event.getEntity().m_9236_().m_5776_()) {
			return;
		}
		runEntityAttacked(event);
	}

	/**
	 * Repeats the null check and passes the entity's own level as world. On the event path, the
	 * world used for the sound and game-rule reads is therefore always the victim's level.
	 */
	private static void runEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity());
	}

	/**
	 * Public entry without an event. The null event means the top-rung branch can neither cancel
	 * nor deny anything, while every other effect of a hit still happens.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
		execute(null, world, damagesource, entity);
	}

	// Non-player wheel wearers may be excluded from this procedure by the buff guard
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// The guard runs before runExecute's null test, so it receives entity exactly as passed to
		// execute.
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			return;
		}
		runExecute(event, world, damagesource, entity);
	}

	/**
	 * Applies one hurt to the counters. It checks the head slot once, then tests the source
	 * against three DamageTypes keys in independent if blocks. Each block reads and writes only
	 * its own counter and walks the same seven-case else-if ladder, so one hit moves a counter by
	 * at most one step and sends at most one rung message for it.
	 */
	private static void runExecute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// Both are used without further checks below, so a null for either ends the hurt with no
		// counter change.
		if (damagesource == null || entity == null) {
			return;
		}
		// Only wearers of the wheel helmet adapt. A non-LivingEntity is given the stack
		// ItemStack.f_41583_ in place of a head slot, and that stack's item is compared the same
		// way.
		if (MahoragaModModItems.WHEEL_HELMET.get() == ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_())) {
			// First ladder, for the type the messages call thrown damage. Its counter,
			// thrownadapt, grows by a factor of 1.1 per hit.
			if (damagesource.m_276093_(DamageTypes.f_268425_)) {
				// Reads go through orElse(new PlayerVariables()) while writes go through
				// ifPresent. On an entity without the capability, each read sees a fresh default
				// object and each write is skipped, so the counter never advances there. Below 1,
				// the first hit only seeds the counter at 1 and announces, with no effect applied.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 1) {
					{
						// _setval sits in its own block so the lambda below can capture it as
						// effectively final, and so each later block can declare a variable of the
						// same name.
						double _setval = 1;
						// The assignment and syncPlayerVariables(entity) run inside the same
						// lambda, so the sync call always sees the value just written.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Chat lines go only to players whose level reports m_5776_ as false. Mobs
					// wearing the helmet still adapt but get no message.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for thrown damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 600) {
					{
						// Grows the counter by 10 percent, and by at least 1, and rounds to a whole
						// number. Math.round returns a long, which is stored back as a double.
						// Example: 550 becomes round(605.0) = 605, which passes 600 and triggers
						// the announcement below.
						double _setval = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt + 1,
								Math.round(1.1 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Because the ladder is an else-if chain, this test is reached only on a hit
					// that starts below 600. A value landing exactly on 600 fails the strict test.
					// The next hit then enters the 3600 rung, which checks only against 3600, so
					// the Adaptation 1 line is not sent in that case.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for thrown damage!"), false);
						// The helmet is read again from the head slot. If its item is a WheelItem
						// that also implements GeoItem, the string rotate is stored under
						// geckoAnim in the tag that m_41784_ returns for that stack.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						// The wheelturn sound is looked up in ForgeRegistries.SOUND_EVENTS by key
						// on each crossing and played at the entity's coordinates at volume 1 and
						// pitch 1. It uses m_5594_ with a null player when m_5776_ is false and
						// m_7785_ otherwise. A world that is not a Level plays nothing.
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 3600) {
					// From 600 up, each hit first applies MobEffects.f_19606_ for 1 tick and then
					// grows the counter, so the effect reflects the rung the counter was on before
					// this hit. On this rung the amplifier is fixed at 0, whatever MAX_ADAPT_LEVEL
					// says.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Above 600 the +1 floor is dropped, since 10 percent of 600 is already
						// 60. Example: 600 becomes round(660.0) = 660, and 3300 becomes 3630,
						// which crosses 3600 below.
						double _setval = Math.round(1.1 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Like every rung check, this compares the value just stored, read back
					// through the capability, so it sees the update whenever the capability is
					// present.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for thrown damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
										false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 12000) {
					// The amplifier is min(1, MAX_ADAPT_LEVEL - 1), with the game rule read again
					// on every hit. Example: a rule value of 1 gives min(1, 0) = 0, the same as
					// the rung below, while values of 2 or more give 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 11000 becomes round(12100.0) = 12100, which crosses 12000 and
						// sends the Adaptation 3 line.
						double _setval = Math.round(1.1 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for thrown damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 48000) {
					// The amplifier is min(2, MAX_ADAPT_LEVEL - 1). Example: a rule value of 2
					// caps it at 1, so this rung gives no more than the one before, while 3 or
					// more gives 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 45000 becomes round(49500.0) = 49500, crossing 48000.
						double _setval = Math.round(1.1 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for thrown damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
										false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt < 120000) {
					// This is the last growing rung, with amplifier min(3, MAX_ADAPT_LEVEL - 1).
					// Example: a rule value of 4 gives 3, and a rule value of 3 gives 2, matching
					// the rung below.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 110000 becomes round(121000.0) = 121000, crossing 120000 and
						// triggering the full-adaptation block.
						double _setval = Math.round(1.1 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thrownadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Only this crossing also grants the advancement. As on the lower rungs, a
					// counter stored as exactly 120000 misses this strict test and goes straight
					// to the top case on the next hit.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for thrown damage!"), false);
						// For a ServerPlayer, the advancement
						// mahoraga_mod:cycle_of_rebirth_and_enlightenment is fetched from the
						// server by key, and this player's progress for it is read through
						// m_8960_.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							// Unless m_8193_ reports true for that progress, each criterion listed
							// by m_8219_ is passed to m_135988_ in turn. Mobs and other
							// non-ServerPlayer entities skip this step.
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).thrownadapt >= 120000) {
					// In the top case the counter no longer grows, so every later hit of this type
					// lands here. The game rule is compared with exactly 5: at 5 the hurt is
					// stopped, and at any other value the effect is applied again.
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						// LivingHurtEvent is cancelable, so hits arriving through onEntityAttacked
						// take this branch. A null event from the public execute takes neither
						// branch, and nothing is done for that hit.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Uses the same amplifier as the rung below, min(3, MAX_ADAPT_LEVEL - 1).
						// With a rule value of 4 that is 3, and with 6 or more it is still 3.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Second ladder, for the type the messages call trident damage. It has the same
			// thresholds, effects and messages as the first, but tridentadapt grows by a factor of
			// only 1.04, so each rung takes more hits to climb.
			if (damagesource.m_276093_(DamageTypes.f_268714_)) {
				// Seeds tridentadapt at 1 and announces the start, applying no effect on this hit.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 1) {
					{
						double _setval = 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for trident damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 600) {
					{
						// The trident counter grows by 4 percent per hit, and by at least 1 below
						// 600. Example: 580 becomes round(603.2) = 603, crossing 600. From 3500 it
						// becomes round(3640.0) = 3640, crossing 3600.
						double _setval = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt + 1,
								Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Reached only on a hit that lifts the counter from below 600. The Adaptation
					// 1 line, helmet tag and sound follow as in the thrown ladder.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for trident damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 3600) {
					// The amplifier is 0 on this rung whatever the game rule, and the effect is
					// applied before the counter grows.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Example: 600 becomes round(624.0) = 624, a step of 24 where the thrown
						// ladder would add 60.
						double _setval = Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The test is strict here as well, so a counter stored as exactly 3600 skips
					// the Adaptation 2 line.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for trident damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
										false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 12000) {
					// The amplifier is min(1, MAX_ADAPT_LEVEL - 1). The rule is read on every hit,
					// so a change to it takes effect on the next hurt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 11600 becomes round(12064.0) = 12064, crossing 12000.
						double _setval = Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for trident damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 48000) {
					// The amplifier is min(2, MAX_ADAPT_LEVEL - 1), which is 2 when the rule value
					// is 3 or more.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 46500 becomes round(48360.0) = 48360, crossing 48000.
						double _setval = Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for trident damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
										false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt < 120000) {
					// The amplifier is min(3, MAX_ADAPT_LEVEL - 1), the highest value any call in
					// this method passes.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 116000 becomes round(120640.0) = 120640, which crosses 120000.
						double _setval = Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.tridentadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Sends the full-adaptation line for trident damage, then grants the
					// advancement, tags the helmet and plays the sound, in that order.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for trident damage!"), false);
						// All three ladders use the same advancement key, so completing any one of
						// them reaches this grant.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).tridentadapt >= 120000) {
					// Top case for tridentadapt. At a rule value of 5, every further trident hit
					// has its event cancelled; otherwise the top effect is applied again each time
					// and the counter stays where it is.
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// The amplifier is min(3, MAX_ADAPT_LEVEL - 1), the same as on the last
						// growing rung.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Third ladder, for the type the messages call specialised fireball damage. It is
			// tracked in unattributedfireballadapt with a factor of 1.13, the fastest of the
			// three.
			if (damagesource.m_276093_(DamageTypes.f_268556_)) {
				// The first hit of this type only sets the counter to 1 and announces.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 1) {
					{
						double _setval = 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for specialised fireball damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 600) {
					{
						// The fireball counter grows by 13 percent per hit, and by at least 1 below
						// 600. Example: 540 becomes round(610.2) = 610, crossing 600. From 11000 it
						// becomes round(12430.0) = 12430, crossing 12000.
						double _setval = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt + 1,
								Math.round(1.13 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Only the hit that carries the counter past 600 sends the Adaptation 1 line
					// and plays the sound.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for specialised fireball damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 3600) {
					// The amplifier is 0 here, and the effect comes before the growth, as in the
					// other ladders.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Example: 600 becomes round(678.0) = 678, and 3300 becomes round(3729.0)
						// = 3729, crossing 3600.
						double _setval = Math.round(1.13 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for specialised fireball damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
										false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 12000) {
					// The amplifier is min(1, MAX_ADAPT_LEVEL - 1), so a rule value of 1 keeps it
					// at 0.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 3600 becomes round(4068.0) = 4068 on the first hit of this
						// rung.
						double _setval = Math.round(1.13 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for specialised fireball damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 48000) {
					// The amplifier is min(2, MAX_ADAPT_LEVEL - 1).
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 43000 becomes round(48590.0) = 48590, crossing 48000.
						double _setval = Math.round(1.13 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for specialised fireball damage!"), false);
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt < 120000) {
					// The amplifier is min(3, MAX_ADAPT_LEVEL - 1), for example 3 when the rule
					// value is 4 or more.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// Example: 110000 becomes round(124300.0) = 124300, crossing 120000.
						double _setval = Math.round(1.13 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.unattributedfireballadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// A strict test as on every rung. Only a value above 120000 sends the
					// full-adaptation line and grants the advancement.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for specialised fireball damage!"), false);
						// Grants the shared advancement to a ServerPlayer, using the same loop
						// over the criteria listed by m_8219_ as the other ladders.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _armor && _armor instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(),
												entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							else
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).unattributedfireballadapt >= 120000) {
					// Top case for the fireball counter. A rule value of exactly 5 stops the hurt;
					// any other value reapplies the effect without growing the counter.
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						if (event != null && event.isCancelable()) {
							// Taken for LivingHurtEvent from onEntityAttacked, since that event is
							// cancelable.
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// The amplifier is min(3, MAX_ADAPT_LEVEL - 1), the same as on the 48000
						// rung.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
		}
	}
}
