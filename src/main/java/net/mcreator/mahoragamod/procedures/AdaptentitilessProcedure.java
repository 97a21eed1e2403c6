/*
 * Tracks how well an entity wearing the wheel helmet has adapted to damage, using counters kept in
 * the player-variables capability. Each counter is chosen by the attacker's main-hand item: sword,
 * pickaxe, shovel, hoe, axe, an item equal to the item form of Blocks.f_50016_ (the messages call
 * this mob damage), or any other item. Server-side hurt events enter through onEntityAttacked and
 * go to the private execute; the public execute reaches the same logic with no event. A counter
 * climbs past fixed thresholds; crossing one sends a chat message, tags the helmet with a rotate
 * animation and plays the wheelturn sound. Higher stages give a hidden one-tick mob effect whose
 * amplifier is capped by the MAX_ADAPT_LEVEL game rule, and at the top stage a rule value of
 * exactly 5 cancels the hit.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

@Mod.EventBusSubscriber
public class AdaptentitilessProcedure {
	/**
	 * Called for each LivingHurtEvent. The m_5776_() test on the victim's level skips the client
	 * side, so counters only change on the server. The live event is passed on so that the top
	 * stage can cancel this hit.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null && !event.getEntity().m_9236_().m_5776_()) {
			Entity entity = null;
			Entity sourceentity = null;
			Entity _ent = event.getEntity();
			double amount = 0;
			entity = event.getEntity();
			// m_7639_() gives the entity the damage source credits for the hit, and it can be
			// null. execute returns early in that case, so hits with no responsible entity never
			// adapt anything.
			sourceentity = event.getSource().m_7639_();
			amount = event.getAmount();
			// The victim's own level is passed as world, so the game-rule reads and the sound
			// below use the level where the hit happened.
			execute(event, _ent.m_9236_(), event.getSource(), entity, sourceentity, amount);
		}
	}

	/**
	 * Lets other code run the adaptation logic without an event. Because event is null, the
	 * top-stage cancel and DENY steps do nothing. When MAX_ADAPT_LEVEL is 5, a top-stage call
	 * therefore changes nothing at all. Otherwise these calls still move counters, give effects
	 * and send feedback.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, damagesource, entity, sourceentity, amount);
	}

	/**
	 * Handles one hit. Decisions are made in this order: the guard, the null checks, the helmet
	 * check, the damage-type check, the held-item category, then the stage of that category's
	 * counter. Exactly one category branch and one stage branch run per hit. The stage is picked
	 * from the counter value read before it changes, and a second check after the change decides
	 * whether a stage-up message fires.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		// Entities excluded by the wheel buff guard are not processed
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		// An attacker is required, so only damage credited to an entity can adapt. damagesource
		// and entity are also checked because the public execute accepts arguments from any
		// caller.
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		// Adaptation only happens while the head slot holds exactly the WHEEL_HELMET item. A
		// target that is not a LivingEntity is read as the ItemStack.f_41583_ fallback, which is
		// not the helmet, so such targets are ignored.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get()) {
			// Only three damage types from DamageTypes are handled: f_268464_, f_268566_ and
			// f_268511_. Any other type leaves every counter unchanged, even when an attacker is
			// present.
			if (damagesource.m_276093_(DamageTypes.f_268464_) || damagesource.m_276093_(DamageTypes.f_268566_) || damagesource.m_276093_(DamageTypes.f_268511_)) {
				// The category comes from the attacker's main-hand stack, tested in this order:
				// SwordItem, PickaxeItem, ShovelItem, HoeItem, AxeItem, the item of
				// Blocks.f_50016_, then anything else. An attacker that is not living is read as
				// ItemStack.f_41583_. Only the first match runs.
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof SwordItem) {
					// Sword stage 0. The first sword hit only sets genericswordadapt to 1 and
					// announces the start; it gives no effect and runs no stage-up check. Reads
					// use orElse(new PlayerVariables()), so an entity without the capability is
					// judged on a fresh instance's defaults. Writes are skipped for such an entity
					// by the isPresent guard.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Setting exactly 1 starts the ramp; the next sword hit falls into
								// the branch below 3600.
								capability.genericswordadapt = 1;
								// Each write is followed by syncPlayerVariables on the same
								// capability instance, before any later read in this hit.
								capability.syncPlayerVariables(entity);
							});
						}
						// Chat feedback goes only to players on the server side. The false
						// argument to m_5661_ sends it as a normal chat line rather than the
						// action bar.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Adaptation initiated for sword damage! The process seems substantially slower than other adaptations..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 3600) {
						// Sword stage 1 covers counters from 1 to 3599 and gives no effect yet.
						// The counter grows by at least 1, or by 2.5% once that is larger. Early
						// hits step 1, 2, 3 and so on; later, 200 becomes max(201, round(205.0)) =
						// 205.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Both terms read the value from before this hit. Math.max keeps
								// the step at least 1 because rounding 1.025 times a small counter
								// returns the same counter: round(10.25) = 10.
								capability.genericswordadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt + 1,
										Math.round(1.025
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// This is checked after the write, so the message, the helmet animation
						// and the sound fire on the hit that pushes the counter past 3600. For
						// example, 3550 becomes max(3551, round(3638.75)) = 3639, which crosses
						// 3600. The next sword hit already lands in stage 2.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt > 3600) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for sword damage!"), false);
							// Only a head item that is both a WheelItem and a GeoItem gets the
							// tag. The stack is fetched from the head slot again, and geckoAnim is
							// set to rotate in the tag returned by m_41784_().
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								// The sound needs a Level. A LevelAccessor that is not a Level
								// gets no sound, but the stage-up still counts.
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									// On the server, m_5594_ with a null player plays wheelturn at
									// the block position containing the entity, at volume 1 and
									// pitch 1 in the PLAYERS category. The else branch plays the
									// sound locally. It is reached only when the public execute is
									// called with a client level, because the event path runs only
									// on the server.
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 36000) {
						// Sword stage 2 covers 3600 to 35999. From here every hit first gives the
						// wearer effect f_19606_ for 1 tick at amplifier 0, hidden (both flags
						// false), and only then raises the counter. The game rule does not affect
						// this stage's amplifier.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// From stage 2 on, growth is a plain 2.5% with no +1 floor.
								// Counters here are at least 3600, so each hit adds at least 90:
								// 3639 becomes round(3729.975) = 3730.
								capability.genericswordadapt = Math
										.round(1.025
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 36000 announces adaptation 2. The helmet tag and sound repeat
						// as at stage 1, so every stage-up gives the same visible and audible cue.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt > 36000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for sword damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 108000) {
						// Sword stage 3 covers 36000 to 107999. The amplifier is min(1,
						// MAX_ADAPT_LEVEL - 1): rule values of 2 or more give 1, and a rule of 1
						// gives 0. The leading + is a unary plus and changes nothing.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Growth stays at 2.5% per hit. Starting from 36000, the first hit
								// gives 36900, and about 45 hits pass 108000 (36000 × 1.025^45 ≈
								// 109,400).
								capability.genericswordadapt = Math
										.round(1.025
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// The count is compared with 108000 only after the increase, so the
						// stage-3 message belongs to the crossing hit. The effect on that hit was
						// already given at the stage-3 amplifier.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt > 108000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 3 gained for sword damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 324000) {
						// Sword stage 4 covers 108000 to 323999, with amplifier min(2, rule - 1).
						// A rule of 3 gives 2, a rule of 2 gives 1, and a rule of 1 still gives 0.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// At 2.5% per hit, moving from 108000 to 324000 takes roughly 45
								// more hits, since the bound is again three times the lower one.
								capability.genericswordadapt = Math
										.round(1.025
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 324000 announces adaptation 4. The next sword hit moves into the
						// last growing stage.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt > 324000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 4 gained for sword damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt < 720000) {
						// Sword stage 5 is the last stage where genericswordadapt still grows. The
						// amplifier is min(3, rule - 1), so only rule values of 4 or more reach
						// amplifier 3.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Going from 324000 to 720000 is a factor of about 2.22, which at
								// 2.5% per hit is roughly 33 hits.
								capability.genericswordadapt = Math
										.round(1.025
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 720000 is full sword adaptation. It also triggers the
						// advancement grant below, which no earlier stage does.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt > 720000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Full adaptation gained for sword damage!"), false);
							// Only a ServerPlayer gets the advancement.
							// mahoraga_mod:cycle_of_rebirth_and_enlightenment is looked up through
							// the player's server (f_8924_). If its progress is not done, every
							// remaining criterion is awarded, completing it at once. Completed
							// progress is left alone, so full adaptation in a second category adds
							// nothing here.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									// m_8219_() lists the criteria not yet met. Awarding each of
									// them in turn finishes the advancement in one step.
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
							// The helmet is tagged after the advancement, so both happen on the
							// same crossing hit.
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								// Same sound handling as the earlier stage-ups; wheelturn is
								// looked up from the Forge sound registry by its ResourceLocation
								// on every play.
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericswordadapt >= 720000) {
						// Sword stage 6 is 720000 and above. The counter no longer changes. With
						// MAX_ADAPT_LEVEL exactly 5 the hit is cancelled, so sword damage stops
						// affecting the wearer. Any other rule value gives the one-tick effect at
						// min(3, rule - 1).
						if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
							// LivingHurtEvent can be cancelled, so on the event path this first
							// step is the one that runs. The DENY result applies only to events
							// that cannot be cancelled but carry a result. With a null event,
							// neither step runs.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
						} else {
							// Below a rule of 5, full adaptation only adds damage resistance
							// through the amplifier: rule 4 gives 3, and rule 2 gives 1.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
						}
					}
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof PickaxeItem) {
					// The pickaxe category uses genericpickadapt with factor 1.068 and thresholds
					// 1200, 6000, 18000, 60000 and 144000, all far below the sword's. As for
					// swords, stage 0 only sets the counter to 1 and announces the start.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The value 1 is the entry point of stage 1. A counter that is
								// already 1 or more never returns here.
								capability.genericpickadapt = 1;
								capability.syncPlayerVariables(entity);
							});
						}
						// The start message is sent even when the write above was skipped, because
						// it depends only on the entity being a Player.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component
									.m_237113_("Adaptation initiated for pickaxe damage! The process is slightly slower than normal..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 1200) {
						// Pickaxe stage 1 covers 1 to 1199. The +1 floor holds until 6.8% of the
						// counter rounds above 1. For example, 7 becomes max(8, round(7.476) = 7)
						// = 8, while 30 becomes max(31, round(32.04)) = 32.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.genericpickadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt + 1,
										Math.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// Counting from the pre-hit value, 1150 becomes round(1228.2) = 1228. That
						// exceeds 1200 and announces adaptation 1 on this hit.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt > 1200) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for pickaxe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 6000) {
						// Pickaxe stage 2 covers 1200 to 5999 and gives the hidden effect at a
						// fixed amplifier 0 before growth.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The factor is 1.068 with no floor: 1228 becomes round(1311.504)
								// = 1312. About 25 hits move the counter from 1228 past 6000.
								capability.genericpickadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// The stage-2 message fires only when the grown value exceeds 6000. Until
						// then each hit repeats the effect and growth silently.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt > 6000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for pickaxe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 18000) {
						// Pickaxe stage 3 covers 6000 to 17999, with amplifier min(1, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Tripling from 6000 to 18000 at 6.8% per hit takes about 17 hits
								// (ln 3 / ln 1.068 ≈ 16.7).
								capability.genericpickadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 18000 gives the stage-3 message, the helmet tag and the sound,
						// in that order.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt > 18000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 3 gained for pickaxe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 60000) {
						// Pickaxe stage 4 covers 18000 to 59999, with amplifier min(2, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Going from 18000 to 60000 is a factor of 3.33, which takes about
								// 19 hits at 1.068.
								capability.genericpickadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 60000 announces adaptation 4. After that, about 14 more pickaxe
						// hits reach full adaptation.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt > 60000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 4 gained for pickaxe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt < 144000) {
						// Pickaxe stage 5 covers 60000 to 143999, with amplifier min(3, rule - 1).
						// It is the last stage where genericpickadapt still changes.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// From 60000, the factor 2.4 to 144000 takes about 14 hits (ln 2.4
								// / ln 1.068 ≈ 13.3).
								capability.genericpickadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 144000 is full pickaxe adaptation. It sends the full-adaptation
						// message and grants the shared advancement.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt > 144000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Full adaptation gained for pickaxe damage!"), false);
							// This is the same advancement used by every category. Whichever
							// category reaches full adaptation first completes it.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
							// The helmet is tagged once per crossing hit. The tag value is simply
							// overwritten with rotate each time.
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericpickadapt >= 144000) {
						// At 144000 or more, pickaxe hits never change the counter again. A
						// MAX_ADAPT_LEVEL of 5 cancels the hit; any other value gives the one-tick
						// effect at min(3, rule - 1).
						if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
							// Through onEntityAttacked the event is present and cancelable, so
							// pickaxe damage is cancelled outright here.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
						} else {
							// Reached for rule values other than 5. A rule of 3 gives min(3, 2) =
							// 2, so this stage grants the same amplifier as stage 4 did.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
						}
					}
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof ShovelItem) {
					// The shovel category uses the same factor (1.068) and thresholds as the
					// pickaxe, but its own counter genericshoveladapt, so shovel and pickaxe
					// progress never mix.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The first shovel hit only records 1. Without the capability,
								// nothing is stored and later hits keep landing here.
								capability.genericshoveladapt = 1;
								capability.syncPlayerVariables(entity);
							});
						}
						// This start message differs from the sword's wording. The text is the
						// only per-category difference at stage 0.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component
									.m_237113_("Adaptation initiated for shovel damage! The process is slightly slower than normal..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 1200) {
						// Shovel stage 1 covers 1 to 1199. For example, 100 becomes max(101,
						// round(106.8)) = 107, because the 6.8% term already beats the +1 floor.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.genericshoveladapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt + 1,
										Math.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// The stage-1 check compares the increased value with 1200 and fires once,
						// on the crossing hit.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt > 1200) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for shovel damage!"), false);
							// The tag is written only when the head item is both a WheelItem and a
							// GeoItem. It rides on the helmet stack, so it stays with that item.
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								// The sound plays at the victim's position, taken from m_20185_(),
								// m_20186_() and m_20189_().
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 6000) {
						// Shovel stage 2 covers 1200 to 5999. The hidden effect comes first, at
						// amplifier 0, whatever the game rule says.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The new value comes from the pre-hit value. For example, 5900
								// becomes round(6301.2) = 6301, which crosses 6000 on this same
								// hit.
								capability.genericshoveladapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 6000 announces shovel adaptation 2.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt > 6000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for shovel damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 18000) {
						// Shovel stage 3 covers 6000 to 17999. With MAX_ADAPT_LEVEL set to 1,
						// min(1, 0) = 0, so that rule keeps every stage at amplifier 0.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// This uses the same 1.068 step as the pickaxe, so about 17 hits
								// lead to the next stage.
								capability.genericshoveladapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 18000 announces adaptation 3.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt > 18000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 3 gained for shovel damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 60000) {
						// Shovel stage 4 covers 18000 to 59999, with amplifier min(2, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Each hit multiplies by 1.068. For example, 18000 becomes
								// round(19224.0) = 19224.
								capability.genericshoveladapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 60000 announces shovel adaptation 4.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt > 60000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 4 gained for shovel damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt < 144000) {
						// Shovel stage 5 covers 60000 to 143999, with amplifier min(3, rule - 1).
						// This is the shovel counter's last increase.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.genericshoveladapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 144000 gives full shovel adaptation, the advancement, the helmet
						// tag and the sound.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt > 144000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Full adaptation gained for shovel damage!"), false);
							// The advancement lookup and grant run only for a ServerPlayer. Other
							// entities with the capability still advance their counter.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericshoveladapt >= 144000) {
						// Shovel top stage (144000 and above). With a rule of exactly 5 the hit is
						// cancelled; otherwise the effect is given at min(3, rule - 1). The
						// counter stays where it is.
						if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
							// The cancel only takes effect when a real event was passed in, which
							// the event handler always does.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
						} else {
							// For any rule value other than 5, the top stage reuses the stage-5
							// amplifier formula.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
						}
					}
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof HoeItem) {
					// The hoe category follows the pickaxe numbers (factor 1.068, thresholds 1200
					// to 144000) on its own counter, generichoeadapt. The first hoe hit only sets
					// it to 1.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Writing 1 marks the start of hoe progress and takes effect at
								// once for the next hit's stage choice.
								capability.generichoeadapt = 1;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component
									.m_237113_("Adaptation initiated for hoe damage! The process is slightly slower than normal..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 1200) {
						// Hoe stage 1 covers 1 to 1199. The max keeps at least +1 per hit. For
						// example, 15 becomes max(16, round(16.02)) = 16, and 25 becomes max(26,
						// round(26.7)) = 27.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.generichoeadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt + 1,
										Math.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 1200 announces hoe adaptation 1.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt > 1200) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for hoe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 6000) {
						// Hoe stage 2 covers 1200 to 5999, with the hidden one-tick effect at
						// amplifier 0.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// With no +1 floor, this relies on values being at least 1200,
								// where 6.8% is already more than 80 per hit.
								capability.generichoeadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 6000 announces hoe adaptation 2.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt > 6000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for hoe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 18000) {
						// Hoe stage 3 covers 6000 to 17999, with amplifier min(1, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The factor is 1.068. For example, 6000 becomes round(6408.0) =
								// 6408.
								capability.generichoeadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 18000 announces hoe adaptation 3.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt > 18000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 3 gained for hoe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 60000) {
						// Hoe stage 4 covers 18000 to 59999, with amplifier min(2, rule - 1). A
						// rule of 2 gives only 1 here.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// About 19 hits at 1.068 carry 18000 past 60000.
								capability.generichoeadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 60000 announces hoe adaptation 4.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt > 60000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 4 gained for hoe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt < 144000) {
						// Hoe stage 5 covers 60000 to 143999, with amplifier min(3, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// This is the last multiplication for generichoeadapt. Beyond
								// 144000 the counter is frozen.
								capability.generichoeadapt = Math
										.round(1.068
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 144000 is full hoe adaptation and also completes the shared
						// advancement.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt > 144000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Full adaptation gained for hoe damage!"), false);
							// If the advancement is already complete from another category, the
							// done check skips awarding.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).generichoeadapt >= 144000) {
						// Hoe top stage (144000 and above). A rule of 5 cancels the hit; other
						// rule values give the one-tick effect at min(3, rule - 1).
						if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
							// With a null event, as from the public execute, this branch does
							// nothing.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
						} else {
							// The effect here is applied without touching the counter. It is the
							// only thing that happens on non-5 rules at the top stage.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
						}
					}
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof AxeItem) {
					// The axe category uses genericaxeadapt with factor 1.045 and thresholds 1800,
					// 18000, 72000, 180000 and 510000. The stage-2 bound is ten times the stage-1
					// bound. Stage 0 only sets the counter to 1.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// After this write, the next axe hit enters the branch below 1800.
								capability.genericaxeadapt = 1;
								capability.syncPlayerVariables(entity);
							});
						}
						// The start message is sent only to players on the server; other wearers
						// get no text.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component
									.m_237113_("Adaptation initiated for axe damage! The process seems slower than other adaptations..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 1800) {
						// Axe stage 1 covers 1 to 1799. The +1 floor holds while 4.5% rounds to 1
						// or less. For example, 20 becomes max(21, round(20.9)) = 21, and 40
						// becomes max(41, round(41.8)) = 42.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.genericaxeadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt + 1,
										Math.round(1.045
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// The crossing check uses the value just written. For example, 1750
						// becomes round(1828.75) = 1829, which exceeds 1800.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt > 1800) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for axe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 18000) {
						// Axe stage 2 covers 1800 to 17999. The hidden effect is given at
						// amplifier 0 before the counter grows.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Multiplying by 1.045 per hit, going from 1800 to 18000 takes
								// about 53 hits (ln 10 / ln 1.045 ≈ 52.3), the longest band among
								// the tools.
								capability.genericaxeadapt = Math
										.round(1.045
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 18000 announces axe adaptation 2.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt > 18000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for axe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 72000) {
						// Axe stage 3 covers 18000 to 71999, with amplifier min(1, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Going from 18000 to 72000 at 4.5% per hit takes about 32 hits.
								capability.genericaxeadapt = Math
										.round(1.045
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 72000 announces axe adaptation 3.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt > 72000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 3 gained for axe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 180000) {
						// Axe stage 4 covers 72000 to 179999, with amplifier min(2, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Going from 72000 to 180000 is a factor of 2.5, which takes about
								// 21 hits at 1.045.
								capability.genericaxeadapt = Math
										.round(1.045
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 180000 announces axe adaptation 4.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt > 180000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 4 gained for axe damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt < 510000) {
						// Axe stage 5 covers 180000 to 509999, with amplifier min(3, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// Going from 180000 to 510000 takes about 24 hits (ln 2.83 / ln
								// 1.045 ≈ 23.7).
								capability.genericaxeadapt = Math
										.round(1.045
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Passing 510000 is full axe adaptation, with the advancement grant, the
						// helmet tag and the sound.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt > 510000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Full adaptation gained for axe damage!"), false);
							// The grant runs before the helmet is tagged and the sound plays. All
							// three happen on the crossing hit.
							if (entity instanceof ServerPlayer _player) {
								Advancement _adv = _player.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
								AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
								if (!_ap.m_8193_()) {
									for (String criteria : _ap.m_8219_())
										_player.m_8960_().m_135988_(_adv, criteria);
								}
							}
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericaxeadapt >= 510000) {
						// Axe top stage (510000 and above). A rule of 5 cancels the hit; any other
						// rule gives the one-tick effect at min(3, rule - 1).
						if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
							// Cancelling needs a cancelable event. The event handler always
							// provides one.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
						} else {
							// For rule values other than 5 this is the only effect, and the
							// counter stays unchanged.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
						}
					}
				} else if ((Blocks.f_50016_.m_5456_() == (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_())) {
					// Reached when the held item equals the item form of Blocks.f_50016_; the
					// messages call this mob damage. mobattackadapt grows more slowly at each
					// stage (1.04, then 1.03, then 1.02), with bounds 10000, 60000 and 150000.
					// Past the last bound, progress switches to tracking each attacker type
					// separately.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt < 1) {
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The first hit of this kind only sets mobattackadapt to 1.
								capability.mobattackadapt = 1;
								capability.syncPlayerVariables(entity);
							});
						}
						// The start message is sent here; no effect is given on this hit.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component
									.m_237113_("Adaptation initiated for mob damage! It is a strange and slow process..."), false);
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt < 10000) {
						// Mob stage 1 covers 1 to 9999 and keeps the +1 floor. For example, 1000
						// becomes max(1001, round(1040.0)) = 1040.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.mobattackadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt + 1,
										Math.round(1.04
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt));
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 10000 announces mob adaptation 1. For example, 9700 becomes
						// round(10088.0) = 10088.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt > 10000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 1 gained for mob damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt < 60000) {
						// Mob stage 2 covers 10000 to 59999. The hidden effect is given at
						// amplifier 0 before growth.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The factor drops to 1.03. For example, 10088 becomes
								// round(10390.64) = 10391. Reaching 60000 takes about 61 hits (ln
								// 6 / ln 1.03 ≈ 60.6).
								capability.mobattackadapt = Math
										.round(1.03
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 60000 announces mob adaptation 2.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt > 60000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Adaptation 2 gained for mob damage!"), false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt < 150000) {
						// Mob stage 3 covers 60000 to 149999, with amplifier min(1, rule - 1).
						// This category stops there, with no amplifier-2 or amplifier-3 stage on
						// the counter itself.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								// The factor is now 1.02. Going from 60000 to 150000 takes about
								// 47 hits (ln 2.5 / ln 1.02 ≈ 46.3).
								capability.mobattackadapt = Math
										.round(1.02
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt);
								capability.syncPlayerVariables(entity);
							});
						}
						// Crossing 150000 is announced as quasi-maximal. After that,
						// mobattackadapt is never raised again, and further progress is tracked
						// per attacker type below.
						if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt > 150000) {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("Quasi-Maximal Adaptation (3) gained for mob damage! Further adaptation will be mob specific"),
										false);
							if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem _setstack
									&& _setstack instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
							{
								Level _level = world instanceof Level _l ? _l : null;
								if (_level != null) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
							}
						}
					} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).mobattackadapt >= 150000) {
						// Per-mob immunities are stored as entity ids wrapped in "_|_" delimiters
						if (!((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).acquiredimmunity
								.contains("_|_" + ForgeRegistries.ENTITY_TYPES.getKey(sourceentity.m_6095_()).toString() + "_|_")) {
							// For attacker types not yet in acquiredimmunity, every hit gives the
							// hidden effect at min(2, rule - 1). It then rolls for complete
							// adaptation to that type.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
										false, false));
							// The chance is min(15, ceil(amount / 2)) out of 70, because
							// Mth.m_216271_ draws an int from 1 to 70 inclusive from a fresh
							// RandomSource. A 7-damage hit gives ceil(3.5) = 4, a 4/70 ≈ 5.7%
							// chance. Hits of 29 or more reach the cap of 15/70 ≈ 21%. An amount
							// of 0 never succeeds.
							if (Math.min(15, Math.ceil(amount / 2)) >= Mth.m_216271_(RandomSource.m_216327_(), 1, 70)) {
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_("Complete adaptation gained for " + sourceentity.m_5446_().getString() + "!"), false);
								if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
									entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										// Appends "_|_", then the registry key of the attacker's
										// entity type, then "_|_" (for example
										// _|_minecraft:zombie_|_). This matches the contains test
										// above, so later hits from any entity of that type take
										// the already-adapted path. Entries sit back to back, each
										// with its own delimiters.
										capability.acquiredimmunity = ((MahoragaModModVariables.PlayerVariables) entity
												.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MahoragaModModVariables.PlayerVariables())).acquiredimmunity + "_|_"
												+ ForgeRegistries.ENTITY_TYPES.getKey(sourceentity.m_6095_()).toString() + "_|_";
										capability.syncPlayerVariables(entity);
									});
								}
								// On a successful roll the helmet is tagged and the sound plays,
								// just as at a stage-up in the other categories.
								if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
										.m_41720_() instanceof WheelItem _setstack
										&& _setstack instanceof GeoItem) {
									(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
											.m_41784_().m_128359_("geckoAnim", "rotate");
								}
								{
									// This is the only sound inside the random branch. A failed
									// roll plays nothing.
									Level _level = world instanceof Level _l ? _l : null;
									if (_level != null) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
													SoundSource.PLAYERS, 1, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS
															.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
													SoundSource.PLAYERS, 1, 1, false);
										}
									}
								}
							}
						} else {
							// If the attacker's type is already recorded, there is no roll. A rule
							// of 5 cancels the hit; any other rule gives the effect at min(3, rule
							// - 1).
							if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
								// Cancelling here applies only to hits from already-recorded
								// types. Other mobs still deal damage and keep rolling.
								if (event != null && event.isCancelable()) {
									event.setCanceled(true);
								} else if (event != null && event.hasResult()) {
									event.setResult(Event.Result.DENY);
								}
							} else {
								// For rule values other than 5, a recorded type gives one
								// amplifier level more than the unrecorded-type effect.
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
											false, false));
							}
						}
						// Runs after either path above, on every mob-branch hit at this stage.
						// genericitemadapt is multiplied by 1.08 and rounded, with no +1 floor. A
						// value from 0 to 6 therefore stays put (round(6.48) = 6), and growth
						// starts at 7 (round(7.56) = 8). No item-stage check or message follows
						// here.
						if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.genericitemadapt = Math
										.round(1.08
												* ((MahoragaModModVariables.PlayerVariables) entity
														.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt);
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 1) {
					// The fallback category covers any other held item and counts it as item
					// damage on genericitemadapt. It uses factor 1.05 and thresholds 600, 3600,
					// 12000, 48000 and 120000. Stage 0 sets the counter to 1 with no stage-up
					// check.
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.genericitemadapt = 1;
							capability.syncPlayerVariables(entity);
						});
					}
					// Unlike the other categories, this start message carries no note about speed.
					// The behaviour is the same.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for item damage!"), false);
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 600) {
					// Item stage 1 covers 1 to 599. The +1 floor holds while 5% rounds to 1 or
					// less. For example, 40 becomes max(41, round(42.0)) = 42.
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.genericitemadapt = Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt + 1,
									Math.round(1.05
									* ((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt));
							capability.syncPlayerVariables(entity);
						});
					}
					// The increased value is compared with 600. For example, 580 becomes
					// round(609.0) = 609, which announces adaptation 1.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for item damage!"), false);
						// The helmet tag is set on the crossing hit only, not on every hit of the
						// stage.
						if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() instanceof WheelItem _setstack
								&& _setstack instanceof GeoItem) {
							(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						{
							// The sound plays only when world is a Level, with the same
							// server/client split as the other categories.
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 3600) {
					// Item stage 2 covers 600 to 3599. The hidden effect is given at amplifier 0
					// first.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// The factor is 1.05 without the floor. For example, 609 becomes
							// round(639.45) = 639, and each hit at this stage adds at least 30.
							capability.genericitemadapt = Math.round(1.05
									* ((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt);
							capability.syncPlayerVariables(entity);
						});
					}
					// Crossing 3600 announces item adaptation 2.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for item damage!"), false);
						if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() instanceof WheelItem _setstack
								&& _setstack instanceof GeoItem) {
							(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						{
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 12000) {
					// Item stage 3 covers 3600 to 11999, with amplifier min(1, rule - 1).
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
								false, false));
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// Going from 3600 to 12000 at 5% per hit takes about 25 hits (ln 3.33
							// / ln 1.05 ≈ 24.7).
							capability.genericitemadapt = Math.round(1.05
									* ((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt);
							capability.syncPlayerVariables(entity);
						});
					}
					// Crossing 12000 announces item adaptation 3.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for item damage!"), false);
						if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() instanceof WheelItem _setstack
								&& _setstack instanceof GeoItem) {
							(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						{
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 48000) {
					// Item stage 4 covers 12000 to 47999, with amplifier min(2, rule - 1).
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
								false, false));
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// Going from 12000 to 48000 takes about 29 hits at 1.05.
							capability.genericitemadapt = Math.round(1.05
									* ((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt);
							capability.syncPlayerVariables(entity);
						});
					}
					// Crossing 48000 announces item adaptation 4.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for item damage!"), false);
						if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() instanceof WheelItem _setstack
								&& _setstack instanceof GeoItem) {
							(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						{
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt < 120000) {
					// Item stage 5 covers 48000 to 119999, with amplifier min(3, rule - 1).
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
								false, false));
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent()) {
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// Going from 48000 to 120000 takes about 19 hits (ln 2.5 / ln 1.05 ≈
							// 18.8). After that the counter no longer changes on this path, though
							// mob-branch hits can still raise it.
							capability.genericitemadapt = Math.round(1.05
									* ((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt);
							capability.syncPlayerVariables(entity);
						});
					}
					// Passing 120000 is full item adaptation.
					if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for item damage!"), false);
						// The shared advancement is granted here as well, when not already
						// complete.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_()
									.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						// The helmet is tagged after the advancement, as in the other
						// full-adaptation branches.
						if ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41720_() instanceof WheelItem _setstack
								&& _setstack instanceof GeoItem) {
							(entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						{
							// The last wheelturn sound for this category plays on the
							// full-adaptation hit.
							Level _level = world instanceof Level _l ? _l : null;
							if (_level != null) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).genericitemadapt >= 120000) {
					// Item top stage (120000 and above). A rule of exactly 5 cancels the hit; any
					// other rule gives the one-tick effect at min(3, rule - 1).
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						// With no event, as from the public execute, no cancel can happen, and
						// rule 5 leaves the hit untouched.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reached for rule values other than 5. For example, a rule of 2 gives
						// min(3, 1) = 1.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, +Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1),
									false, false));
					}
				}
			}
		}
	}
}
