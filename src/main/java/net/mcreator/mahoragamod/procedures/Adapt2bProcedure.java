/*
 * Tracks how far a wearer of the wheel helmet has adapted to four damage types. Each qualifying
 * hurt raises that type's counter along a staged schedule that multiplies the value. Forge sends
 * each LivingHurtEvent to onEntityAttacked, which passes it through handleLivingHurt and execute
 * to executeProcedure; a public execute overload runs the same path with no event. The counters
 * live in the MahoragaModModVariables player-variables capability and are synced after every
 * write. Crossing 600, 3600, 12000, 48000 and 120000 brings a player message, a helmet animation
 * tag and a wheelturn sound, and the last threshold also brings an advancement; counters at or
 * above 120000 either cancel the hurt or apply an effect, depending on the MAX_ADAPT_LEVEL game
 * rule.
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
public class Adapt2bProcedure {
	/**
	 * Entry point for every LivingHurtEvent. Processing continues only when the hurt entity's
	 * level reports m_5776_() as false, so calls where that flag is true never reach the counters,
	 * messages or sounds.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Without both the event and its entity the handler returns at once and no counter is read
		// or written.
		if (event != null && event.getEntity() != null) {
			if (!event.getEntity().m_9236_().m_5776_())
				handleLivingHurt(event);
		}
	}

	/**
	 * Passes the live event on with the entity's level, the damage source and the entity, so the
	 * cancel branches further down have a real event to act on.
	 */
	private static void handleLivingHurt(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The level passed here comes from the hurt entity itself, so all game-rule reads and
			// sounds below use that entity's level.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity());
		}
	}

	/**
	 * Entry for callers that have no event; it passes null. Every counter update, message, sound
	 * and effect still happens, but in the bands at or above 120000, with the rule value at 5,
	 * there is no event to cancel or deny, so those hits change nothing.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
		execute(null, world, damagesource, entity);
	}

	/**
	 * Applies the MahoragaMobWheelBuffGuard filter first. When shouldSkipNonPlayerWheelProcedure
	 * returns true for this entity, nothing below runs and no counter, message, sound or event
	 * state changes.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			return;
		}
		executeProcedure(event, world, damagesource, entity);
	}

	/**
	 * Runs four independent checks, one per damage type, in fixed order. They are separate ifs,
	 * not else-ifs, so a source that matches more than one type through m_276093_ advances each
	 * matching counter in the same call. Inside each block exactly one stage runs, chosen by the
	 * counter's current value from the lowest band upward.
	 */
	private static void executeProcedure(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// A null source or entity ends the call before the helmet check or any capability read.
		if (damagesource == null || entity == null)
			return;
		// only entities wearing the wheel helmet adapt
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get()))
			return;
		// The block for the damage type its messages call player explosion damage. Stage 0: a
		// counter below 1 is set to 1, which starts tracking but grants no effect yet.
		if (damagesource.m_276093_(DamageTypes.f_268448_)) {
			// Reads go through orElse with a fresh PlayerVariables, so an entity without the
			// capability is compared against that object's defaults, while the ifPresent writes
			// are skipped for it. For such an entity the stored counter never changes.
			if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 1) {
				{
					// Setting exactly 1 sends the next hit to the 1–599 growth band instead of
					// repeating this branch.
					double _setval = (double) 1;
					// The write and syncPlayerVariables both run inside ifPresent, so each change
					// to a counter is synced straight away, once per write.
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Only Player entities get the text, and only when their level's m_5776_() is
				// false.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Adaptation initiated for player explosion damage!"), false);
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 600) {
				{
					// Stage 1 growth sets the value to max(current + 1, round(1.1 × current)). The
					// +1 floor carries small counters: round(1.1 × 1) is 1, so without it a
					// counter at 1 would stay at 1. Traced from 1: 2, 3, 4, 5, 6, 7, 8, 9, 10, 11.
					// Around 20, round(22) already beats 21, and multiplying takes over.
					double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).playerexplosionadapt + 1,
							Math.round((double) 1.1
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.playerexplosionadapt)));
					// The stored value is the double result of Math.max, so it stays whole because
					// both of its inputs are whole.
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Reads the counter again after the write. The "Adaptation 1" feedback fires only
				// on the hit that leaves it above 600, because the next hit falls into the
				// 600–3599 branch. A result of exactly 600 gets no feedback here and still moves
				// on to the next stage.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.playerexplosionadapt > 600) {
					// The messages at each threshold differ only in the level named, so a player
					// sees one message per crossing.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 1 gained for player explosion damage!"), false);
					// Writes the string "rotate" under "geckoAnim" in the head item's tag through
					// m_41784_().m_128359_, but only when that item is a WheelItem that also
					// implements GeoItem. The head stack is looked up again here, with
					// ItemStack.f_41583_ used for entities that are not LivingEntity.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// Plays "mahoraga_mod:wheelturn" in SoundSource.PLAYERS at volume 1 and pitch
					// 1. It uses m_5594_ with a null first argument when the level's m_5776_() is
					// false, and m_7785_ otherwise. A world that is not a Level gets no sound.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The sound is anchored at a BlockPos built from the entity's
							// m_20185_, m_20186_ and m_20189_ values.
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							// This call takes the raw coordinates directly instead of a BlockPos
							// and passes false as its final argument.
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 3600) {
				// Stage 2, from 600 to 3599. Each hit first applies MobEffects.f_19606_ with
				// duration 1, amplifier 0 and both boolean flags false, and only then grows the
				// counter. The effect is added only when the entity's level reports m_5776_() as
				// false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
				{
					// From 600 upward the counter grows by round(1.1 × value) alone, with no
					// floor, since each step already adds about 60 or more. For example, 601
					// becomes round(661.1) = 661, then 727, then 800.
					double _setval = (double) Math.round((double) 1.1
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.playerexplosionadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 2" feedback fires once, on the hit that leaves the counter above
				// 3600. Later hits fall into the 3600–11999 band.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.playerexplosionadapt > 3600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 2 gained for player explosion damage!"), false);
					// This is the same helmet animation tag as at the first threshold. It is
					// written on every crossing, not just the first.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The same wheelturn sound marks each threshold crossing. It is not played on
					// hits that only grow the counter within a band.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 12000) {
				// Stage 3, from 3600 to 11999. The amplifier is min(1, MAX_ADAPT_LEVEL − 1), so
				// the game rule caps the strength. A rule of 1 gives amplifier 0, and a rule of 2
				// or more gives 1. The int cast is applied to the rule value before 1 is
				// subtracted.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(1, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Growth as in stage 2. For example, 3601 becomes round(3961.1) = 3961, then
					// 4357.
					double _setval = (double) Math.round((double) 1.1
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.playerexplosionadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 3" feedback fires only on the hit that pushes the counter above
				// 12000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.playerexplosionadapt > 12000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 3 gained for player explosion damage!"), false);
					// The helmet animation tag is written again here, and it is guarded in the
					// same way by the WheelItem and GeoItem checks.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the third threshold uses the same level dispatch as
					// before.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 48000) {
				// Stage 4, from 12000 to 47999. The amplifier is min(2, rule − 1). A rule of 3
				// gives 2, a rule of 2 gives 1, and a rule of 5 is still held to 2.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(2, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Growth as before. For example, 12001 becomes round(13201.1) = 13201.
					double _setval = (double) Math.round((double) 1.1
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.playerexplosionadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 4" feedback fires only on the hit that pushes the counter above
				// 48000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.playerexplosionadapt > 48000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 4 gained for player explosion damage!"), false);
					// The helmet animation tag for the fourth threshold is set the same way.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the fourth threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt < 120000) {
				// Stage 5, from 48000 to 119999. The amplifier is min(3, rule − 1). Rules of 4 and
				// 5 both give 3, and a rule of 3 gives 2.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Growth as before. For example, 109091 becomes round(120000.1) = 120000. That
					// is not above 120000, so the hit gives no full-adaptation feedback, and the
					// next hit goes straight to the band at or above 120000.
					double _setval = (double) Math.round((double) 1.1
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.playerexplosionadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Full adaptation: on the hit that pushes the counter above 120000, a player gets
				// the message and a ServerPlayer also receives the advancement below.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.playerexplosionadapt > 120000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Full adaptation gained for player explosion damage!"), false);
					// Looks up "mahoraga_mod:cycle_of_rebirth_and_enlightenment" through
					// f_8924_.m_129889_().m_136041_ and reads the player's progress with
					// m_8960_().m_135996_. When m_8193_() is false, it passes every string from
					// m_8219_() to m_135988_. All four damage blocks use this same id.
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// The helmet animation tag for full adaptation is set the same way as at the
					// lower thresholds.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for full adaptation.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.playerexplosionadapt >= 120000) {
				// The final band, at or above 120000. From here the counter is never changed
				// again. When MAX_ADAPT_LEVEL equals exactly 5, the hurt event is cancelled if it
				// can be, or set to DENY if it only carries a result. With a null event neither
				// happens.
				if ((int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					} else if (event != null && event.hasResult()) {
						event.setResult(Event.Result.DENY);
					}
				} else {
					// For any other rule value, each hit applies the effect at min(3, rule − 1)
					// and leaves the counter unchanged. For example, a rule of 4 gives amplifier 3
					// and a rule of 3 gives 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
								Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				}
			}
		}
		// The block for the damage type its messages call sonic damage. It has the same stages,
		// thresholds, effects and cancel rule as the first block, but uses sonicboomadapt and a
		// growth factor of 1.09.
		if (damagesource.m_276093_(DamageTypes.f_268679_)) {
			if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 1) {
				{
					// The seed value of 1 moves the next sonic hit into the floored growth band.
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Adaptation initiated for sonic damage!"), false);
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 600) {
				{
					// Stage 1 growth with the +1 floor at factor 1.09. Small counters rise by 1
					// per hit: at 5, round(5.45) is 5, so the floor gives 6. Multiplying wins once
					// it rounds past value + 1; for example, at 30, round(32.7) = 33 beats 31.
					double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).sonicboomadapt + 1,
							Math.round((double) 1.09
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.sonicboomadapt)));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 1" feedback for sonic damage fires only on the hit that crosses
				// above 600.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.sonicboomadapt > 600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 1 gained for sonic damage!"), false);
					// This is the same helmet animation tag used for the explosion thresholds.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the first sonic threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 3600) {
				// Sonic stage 2 applies the 1-duration effect at amplifier 0 on every hit before
				// growing the counter.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
				{
					// With no floor from here on, for example, 601 becomes round(655.09) = 655,
					// then round(713.95) = 714.
					double _setval = (double) Math.round((double) 1.09
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.sonicboomadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 2" feedback for sonic damage fires once the counter passes 3600.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.sonicboomadapt > 3600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 2 gained for sonic damage!"), false);
					// The helmet animation tag is set on crossing the second sonic threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the second sonic threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 12000) {
				// Sonic stage 3 applies the amplifier min(1, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(1, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// For example, 3601 becomes round(3925.09) = 3925.
					double _setval = (double) Math.round((double) 1.09
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.sonicboomadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 3" feedback for sonic damage fires once the counter passes
				// 12000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.sonicboomadapt > 12000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 3 gained for sonic damage!"), false);
					// The helmet animation tag is set on crossing the third sonic threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the third sonic threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 48000) {
				// Sonic stage 4 applies the amplifier min(2, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(2, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// The factor stays at 1.09 up to the last band, so each band takes more hits
					// than the matching explosion band at 1.1.
					double _setval = (double) Math.round((double) 1.09
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.sonicboomadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 4" feedback for sonic damage fires once the counter passes
				// 48000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.sonicboomadapt > 48000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 4 gained for sonic damage!"), false);
					// The helmet animation tag is set on crossing the fourth sonic threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the fourth sonic threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt < 120000) {
				// Sonic stage 5 applies the amplifier min(3, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// For example, 110092 becomes round(120000.28) = 120000. Like the 1.1 case,
					// that lands exactly on the limit without the full-adaptation feedback.
					double _setval = (double) Math.round((double) 1.09
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.sonicboomadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Full sonic adaptation brings the message and, for a ServerPlayer, the shared
				// advancement.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.sonicboomadapt > 120000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Full adaptation gained for sonic damage!"), false);
					// The advancement id and the criteria loop here are the same as in the
					// explosion block.
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// The helmet animation tag is set on full sonic adaptation.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for full sonic adaptation.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.sonicboomadapt >= 120000) {
				// Sonic counters at or above 120000 follow the same rule: a rule of 5 cancels or
				// denies the event, and any other value applies the capped effect.
				if ((int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					} else if (event != null && event.hasResult()) {
						event.setResult(Event.Result.DENY);
					}
				} else {
					// The amplifier min(3, rule − 1) is applied on every hit, and the counter is
					// left unchanged.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
								Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				}
			}
		}
		// The block for the damage type its messages call stalagmite damage. It has the same
		// layout as the other blocks, with stalagmiteadapt as the counter and a growth factor of
		// 1.08.
		if (damagesource.m_276093_(DamageTypes.f_268669_)) {
			if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 1) {
				{
					// The seed value of 1 starts the stalagmite counter.
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Adaptation initiated for stalagmite damage!"), false);
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 600) {
				{
					// Stage 1 growth with the +1 floor at factor 1.08. At 6, round(6.48) is 6, so
					// the floor gives 7. At 7, round(7.56) = 8 equals the floor. At 50, round(54)
					// = 54.
					double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).stalagmiteadapt + 1,
							Math.round((double) 1.08
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.stalagmiteadapt)));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 1" feedback for stalagmite damage fires only on the hit that
				// crosses above 600.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.stalagmiteadapt > 600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 1 gained for stalagmite damage!"), false);
					// The helmet animation tag is set on crossing the first stalagmite threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the first stalagmite threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 3600) {
				// Stalagmite stage 2 applies the effect at amplifier 0 before each growth step.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
				{
					// For example, 601 becomes round(649.08) = 649.
					double _setval = (double) Math.round((double) 1.08
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.stalagmiteadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 2" feedback for stalagmite damage fires once the counter passes
				// 3600.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.stalagmiteadapt > 3600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 2 gained for stalagmite damage!"), false);
					// The helmet animation tag is set on crossing the second stalagmite threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the second stalagmite threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 12000) {
				// Stalagmite stage 3 applies the amplifier min(1, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(1, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Growth is by the factor 1.08 alone.
					double _setval = (double) Math.round((double) 1.08
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.stalagmiteadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 3" feedback for stalagmite damage fires once the counter passes
				// 12000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.stalagmiteadapt > 12000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 3 gained for stalagmite damage!"), false);
					// The helmet animation tag is set on crossing the third stalagmite threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the third stalagmite threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 48000) {
				// Stalagmite stage 4 applies the amplifier min(2, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(2, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Growth is by the factor 1.08 alone.
					double _setval = (double) Math.round((double) 1.08
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.stalagmiteadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 4" feedback for stalagmite damage fires once the counter passes
				// 48000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.stalagmiteadapt > 48000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 4 gained for stalagmite damage!"), false);
					// The helmet animation tag is set on crossing the fourth stalagmite threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the fourth stalagmite threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt < 120000) {
				// Stalagmite stage 5 applies the amplifier min(3, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// For example, 111112 becomes round(120000.96) = 120001. That is above 120000,
					// so, unlike the 1.1 and 1.09 examples, the full-adaptation feedback fires on
					// this very hit.
					double _setval = (double) Math.round((double) 1.08
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.stalagmiteadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Full stalagmite adaptation brings the message and, for a ServerPlayer, the
				// shared advancement.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.stalagmiteadapt > 120000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Full adaptation gained for stalagmite damage!"), false);
					// The advancement id and the criteria loop here are the same as in the other
					// blocks.
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// The helmet animation tag is set on full stalagmite adaptation.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for full stalagmite adaptation.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.stalagmiteadapt >= 120000) {
				// At or above 120000, a rule of exactly 5 cancels or denies the stalagmite hurt
				// event, and any other value applies the effect instead.
				if ((int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					} else if (event != null && event.hasResult()) {
						event.setResult(Event.Result.DENY);
					}
				} else {
					// The amplifier min(3, rule − 1) is applied, and the counter stays where it
					// is.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
								Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				}
			}
		}
		// The block for the damage type its messages call starve damage. Its growth differs from
		// the other blocks: stage 1 multiplies by 1.5 with no +1 floor, and from stage 2 on the
		// factor is 1.6. The thresholds, effects and cancel rule are the same.
		if (damagesource.m_276093_(DamageTypes.f_268441_)) {
			if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 1) {
				{
					// The seed value of 1 starts the starve counter.
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The first starve hit only sends the initiation message to players, with no
				// effect.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Adaptation initiated for starve damage!"), false);
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 600) {
				{
					// Math.round rounds halves up, so 1.5 × 1 becomes 2 and the counter moves even
					// without a floor. Traced from 1: 2, 3, 5, 8, 12, 18, 27, 41, 62, 93, 140,
					// 210, 315, 473, 710. That is fifteen hits after the seed, ending above 600.
					double _setval = (double) Math.round((double) 1.5
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.starveadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 1" feedback for starve damage fires on the hit that passes 600,
				// for example the one that lands on 710.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.starveadapt > 600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 1 gained for starve damage!"), false);
					// The helmet animation tag is set on crossing the first starve threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the first starve threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 3600) {
				// Starve stage 2 applies the effect at amplifier 0 before each growth step.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
				{
					// The factor rises to 1.6. From 710 the counter goes 1136, 1818, 2909, 4654,
					// so the second threshold is crossed on the fourth hit.
					double _setval = (double) Math.round((double) 1.6
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.starveadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 2" feedback for starve damage fires once the counter passes
				// 3600.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.starveadapt > 3600) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 2 gained for starve damage!"), false);
					// The helmet animation tag is set on crossing the second starve threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the second starve threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 12000) {
				// Starve stage 3 applies the amplifier min(1, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(1, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Continuing the trace, 4654 becomes 7446, then 11914, then 19062, which
					// crosses 12000 on the third hit.
					double _setval = (double) Math.round((double) 1.6
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.starveadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 3" feedback for starve damage fires once the counter passes
				// 12000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.starveadapt > 12000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 3 gained for starve damage!"), false);
					// The helmet animation tag is set on crossing the third starve threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the third starve threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 48000) {
				// Starve stage 4 applies the amplifier min(2, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(2, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Continuing the trace, 19062 becomes 30499, then 48798, which passes 48000 on
					// the second hit.
					double _setval = (double) Math.round((double) 1.6
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.starveadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The "Adaptation 4" feedback for starve damage fires once the counter passes
				// 48000.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.starveadapt > 48000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation 4 gained for starve damage!"), false);
					// The helmet animation tag is set on crossing the fourth starve threshold.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for the fourth starve threshold.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt < 120000) {
				// Starve stage 5 applies the amplifier min(3, rule − 1).
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
							Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				{
					// Continuing the trace, 48798 becomes 78077, then 124923, which passes 120000
					// on the second hit of this band.
					double _setval = (double) Math.round((double) 1.6
							* ((entity
									.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
									.starveadapt));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Full starve adaptation brings the message and, for a ServerPlayer, the shared
				// advancement.
				if ((entity
						.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
						.starveadapt > 120000) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Full adaptation gained for starve damage!"), false);
					// The advancement id and the criteria loop here are the same as in the other
					// blocks.
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// The helmet animation tag is set on full starve adaptation.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _live1
							&& _live1 instanceof GeoItem) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", ("rotate"));
					}
					// The wheelturn sound for full starve adaptation.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else if ((entity
					.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
					.starveadapt >= 120000) {
				// At or above 120000, a rule of exactly 5 cancels or denies the starve hurt event
				// when an event is present.
				if ((int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					} else if (event != null && event.hasResult()) {
						event.setResult(Event.Result.DENY);
					}
				} else {
					// For any other rule value, each starve hit applies the effect at min(3, rule
					// − 1), and the counter is left unchanged.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
								Math.min(3, (int) world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
				}
			}
		}
	}
}
