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
public class Adapt1cProcedure {
	private static void onEntityAttackedLegacy(LivingHurtEvent event) {
		// Repeats the null checks that onEntityAttacked has already made, so a null event or
		// entity does nothing even if this method is reached some other way.
		if (event != null && event.getEntity() != null) {
			// Calls the private four-argument execute rather than executeLegacy, so
			// MahoragaMobWheelBuffGuard is consulted on this path as well.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity());
		}
	}

	/**
	 * Entry point with no event. It forwards a null event, so every rule-5 top-tier branch has
	 * nothing to cancel or deny on this path. Counters, chat, effects, tags and sounds still apply
	 * as on the event path, and the guard in the four-argument overload still runs first.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
		// The null literal in the first position matches the private overload that takes an Event,
		// so this call goes through the guard and is not sent straight to executeLegacy.
		execute(null, world, damagesource, entity);
	}

	/**
	 * Core of the adaptation logic. After the helmet gate, eight independent if blocks each test
	 * damagesource against one DamageTypes key. They are separate ifs rather than one else chain,
	 * so a source that matches several keys advances several counters in a single call. Inside
	 * each block an else-if ladder picks exactly one tier from the counter's current value, so one
	 * hit moves a counter by at most one growth step.
	 */
	private static void executeLegacy(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// Returns before any capability read when either the damage source or the entity is
		// missing.
		if (damagesource == null || entity == null)
			return;
		// Gate for all adaptation: the item in the head slot must be the very object returned by
		// WHEEL_HELMET.get(). An entity that is not a LivingEntity is tested against
		// ItemStack.f_41583_ instead, and any other head item skips all eight blocks.
		if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) == MahoragaModModItems.WHEEL_HELMET.get())) {
			// First of the eight damage-type blocks. It is keyed on f_268433_ and drives
			// genericadapt, and its chat text calls this normal damage. The ladder starts the
			// counter at 1, grows it below 600 with a floor of one per hit, then multiplies it by
			// 1.06 on each hit until full adaptation past 120000.
			if (damagesource.m_276093_(DamageTypes.f_268433_)) {
				// Any value below 1, negative ones included, is reset to exactly 1 rather than
				// grown, and only this branch sends the initiated message for genericadapt. Each
				// ladder test builds a fresh default PlayerVariables as the orElse argument,
				// because Java evaluates that argument whether or not the capability is present.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 1) {
					{
						// The value sits in its own block so that it stays effectively final for
						// the lambda below, and so each branch can reuse the name _setval.
						double _setval = (double) 1;
						// ifPresent runs the setter only when the capability exists. An entity
						// without it keeps no progress: this write is dropped, and every later
						// read comes from a new default object.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startGenericadapt(_setval, entity, capability));
					}
					// Only players get chat, and only when m_5776_ on their level is false. On the
					// event path that test has already passed in onEntityAttacked, so it matters
					// only for callers of the public execute.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for normal damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 600) {
					{
						// Takes the larger of one step and a 6% rise, because Math.round(1.06*v)
						// equals v for small v and would stall: v=1 gives round(1.06)=1, so
						// max(2,1)=2. The floor wins until about v=25; at v=30 the product
						// round(31.8)=32 beats 31. No effect is applied anywhere below 600.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).genericadapt + 1,
								Math.round(1.06 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt))));
						// growGenericadaptBelow600 assigns the value and then calls
						// syncPlayerVariables. The tier in the helper's name is the only thing
						// that sets it apart from its siblings.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenericadaptBelow600(_setval, entity, capability));
					}
					// Re-reads the counter after the write, so the test sees the new value. The
					// test is strictly above 600: 590 becomes round(625.4)=625 and announces tier
					// 1, while a value landing exactly on 600 gets no tier-1 message and enters
					// the next branch on the following hit.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) > 600) {
						// Tier 1 is announced only to players. Other wearers cross the edge with
						// just the tag and the sound below.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for normal damage!"), false);
						// The head item is fetched again and must be both a WheelItem and a
						// GeoItem. When it is, the tag from m_41784_ on the head stack is given
						// the key "geckoAnim" and the value "rotate" through m_128359_.
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						// No sound is played when world is not a Level, which can happen when the
						// public execute is given some other LevelAccessor.
						if (world instanceof Level _level) {
							// On the event path world is the entity's own level, which
							// onEntityAttacked has already required to fail m_5776_, so this first
							// branch is the one taken there. The else branch serves callers of the
							// public execute.
							if (!_level.m_5776_()) {
								// m_5594_ receives a null first argument, a BlockPos built by
								// m_274561_ from the entity's three coordinates, the
								// mahoraga_mod:wheelturn entry looked up in
								// ForgeRegistries.SOUND_EVENTS, SoundSource.PLAYERS, and two
								// values of 1.
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								// m_7785_ takes the raw coordinates instead of a BlockPos, along
								// with the same registry lookup, source and numeric values, plus a
								// trailing false.
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 3600) {
					// From 600 up, every hit first applies f_19606_ with duration 1, amplifier 0
					// and both booleans false. The tier used is the one the counter is in before
					// this hit's growth, and each later tier raises the cap on the amplifier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// Above 600, plain 6% rounding is enough to advance, so the max floor is
						// dropped. At v=600 the result is round(636)=636, and the gap only widens
						// from there; starting at 625, the next hits give 663, 703 and 745.
						double _setval = (double) Math.round(1.06 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt)));
						// Stored through growGenericadaptBelow3600, which assigns and syncs like
						// every sibling helper.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenericadaptBelow3600(_setval, entity, capability));
					}
					// Strict edge at 3600. For example, 3500 grows to round(3710.0)=3710, so this
					// hit announces tier 2; as before, the re-read sees the value just written.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for normal damage!"), false);
						// The same geckoAnim tagging as at tier 1. It repeats at each tier
						// crossing, so "rotate" is written again every time an edge is passed.
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						// Plays the same wheelturn sound as at tier 1, chosen by the same m_5776_
						// split.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 12000) {
					// The amplifier is capped at 1 and also by one less than the MAX_ADAPT_LEVEL
					// game rule. With the rule at 5 it is min(1,4)=1, and with the rule at 1 it is
					// min(1,0)=0, so a low rule holds every tier at a lower amplifier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11500 grows to round(12190.0)=12190, which the check below reports as
						// tier 3.
						double _setval = (double) Math.round(1.06 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenericadaptBelow12000(_setval, entity, capability));
					}
					// Tier 3 crossing for genericadapt. It runs the same message, tag and sound
					// sequence as the lower crossings.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for normal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 48000) {
					// The cap rises to 2 here. Rule 5 gives min(2,4)=2, rule 3 gives min(2,2)=2,
					// and rule 2 gives min(2,1)=1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 46000 grows to round(48760.0)=48760, which is over the 48000 edge.
						double _setval = (double) Math.round(1.06 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenericadaptBelow48000(_setval, entity, capability));
					}
					// Tier 4 crossing, announced with the "Adaptation 4" text.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for normal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) < 120000) {
					// Cap 3 is the highest any tier uses. Rule 5 gives min(3,4)=3, and only a rule
					// of 3 or less lowers it.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 115000 becomes round(121900.0)=121900, which is past 120000 and triggers
						// full adaptation below. After that the counter stops growing, because
						// only the final branch handles values at or above 120000, and that branch
						// writes nothing.
						double _setval = (double) Math.round(1.06 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenericadaptBelow120000(_setval, entity, capability));
					}
					// Strictly above 120000. The full-adaptation actions run once per crossing,
					// because the next hit lands in the final branch, which has no message, no tag
					// and no sound.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for normal damage!"), false);
						// Only a ServerPlayer gets the advancement step. The advancement id
						// mahoraga_mod:cycle_of_rebirth_and_enlightenment is looked up as a
						// ResourceLocation through f_8924_.m_129889_().m_136041_, and its progress
						// is read from the player's m_8960_ tracker.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							// When m_8193_ on the progress is false, every criterion name from
							// m_8219_ is passed to m_135988_ on the same tracker for this
							// advancement. All eight full-adaptation blocks carry this same code
							// and the same id.
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						// Full adaptation tags the helmet in the same way as the lower tiers do.
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) >= 120000) {
					// Only a MAX_ADAPT_LEVEL of exactly 5 lets full adaptation block this damage
					// type. The event is cancelled when it is cancelable and otherwise denied if
					// it carries a result. Any other rule value takes the else branch instead.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						// setCanceled is guarded by isCancelable, and the result route is tried
						// only when cancelling is not available. A null event, as on the public
						// execute path, skips both.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							// DENY is the fallback for an event that carries a result instead of a
							// cancel flag.
							event.setResult(Event.Result.DENY);
						}
					} else {
						// With the rule at any value other than 5, full adaptation reapplies
						// f_19606_ on every hit at min(3, rule-1) rather than blocking the damage.
						// Rule 4 gives 3, rule 2 gives 1, and rule 6 still gives 3.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_286979_, which drives generickilladapt and is called god damage in its
			// chat text. It keeps the same edges as genericadapt but multiplies by 1.6 at every
			// tier and has no one-step floor.
			if (damagesource.m_276093_(DamageTypes.f_286979_)) {
				// Below 1 the counter restarts at 1 through startGenerickilladapt, which no other
				// branch in this code calls.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 1) {
					{
						double _setval = (double) 1;
						// Assignment and sync happen only when the capability is present, exactly
						// as for genericadapt.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startGenerickilladapt(_setval, entity, capability));
					}
					// The god-damage initiated message goes only to players.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for god damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 600) {
					{
						// No max floor is needed, because 1.6 is large enough that rounding never
						// stalls. From 1 the counter runs 2, 3 (3.2), 5 (4.8), 8, 13 (12.8), 21,
						// 34, 54, 86, 138, 221, 354, 566, much like a Fibonacci run.
						double _setval = (double) Math.round(1.6 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
						// growGenerickilladaptBelow600 assigns and syncs the new value.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenerickilladaptBelow600(_setval, entity, capability));
					}
					// 566 becomes round(905.6)=906 and crosses 600 from well below, so one hit can
					// jump a long way past an edge.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for god damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 3600) {
					// Amplifier 0 again for the 600 to 3600 band, applied before this hit's
					// growth.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// 906 to 1450 to 2320 to 3712: three hits take the counter from tier 1 to
						// tier 2.
						double _setval = (double) Math.round(1.6 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenerickilladaptBelow3600(_setval, entity, capability));
					}
					// 3712 is strictly above 3600, so the third of those hits announces tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for god damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 12000) {
					// Amplifier capped at 1, as in the genericadapt ladder, and bounded by
					// MAX_ADAPT_LEVEL minus one.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 3712 to 5939 (5939.2) to 9502 (9502.4) to 15203 (15203.2): tier 3 in
						// three hits.
						double _setval = (double) Math.round(1.6 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenerickilladaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for god damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 48000) {
					// Amplifier capped at 2, and rule-bounded the same way.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 15203 to 24325 (24324.8) to 38920 to 62272: three more hits reach tier
						// 4.
						double _setval = (double) Math.round(1.6 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenerickilladaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for god damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) < 120000) {
					// Amplifier capped at 3, the highest cap on any tier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 62272 to 99635 (99635.2) to 159416, so full adaptation comes two hits
						// after tier 4. Counting the hit that sets 1, the ladder takes 26 hits
						// from the start.
						double _setval = (double) Math.round(1.6 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growGenerickilladaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for god damage. It runs the same message, advancement, tag
					// and sound sequence as the genericadapt block.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for god damage!"), false);
						// Uses the same advancement id as every other full-adaptation block.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) >= 120000) {
					// Rule 5 blocks god damage once generickilladapt is at or past 120000; other
					// rule values give the capped effect instead.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							// This is where an adapted wearer stops taking this damage type on the
							// event path.
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1) on each hit at full adaptation when
						// the rule is not 5.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268434_, which drives hotflooradapt and is called magmal damage in chat.
			// It multiplies by 1.2, with the one-step floor below 600.
			if (damagesource.m_276093_(DamageTypes.f_268434_)) {
				// Resets any value below 1 to 1 and sends the magmal initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 1) {
					{
						double _setval = (double) 1;
						// startHotflooradapt stores 1 and syncs, and does so only when the
						// capability is present.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startHotflooradapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for magmal damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 600) {
					{
						// The floor leads only briefly at 1.2. From 1 the counter runs 2, 3 (round
						// 2.4=2 loses to 3), 4, 5, 6, 7, 8, and then 8 gives round(9.6)=10, the
						// first step where the product beats v+1.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).hotflooradapt + 1,
								Math.round(1.2 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growHotflooradaptBelow600(_setval, entity, capability));
					}
					// 550 grows to 660 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for magmal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of hotflooradapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// A plain 20% rise from here on: 660 becomes 792.
						double _setval = (double) Math.round(1.2 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growHotflooradaptBelow3600(_setval, entity, capability));
					}
					// 3100 becomes 3720, over 3600, so this hit announces tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for magmal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 12000) {
					// Amplifier cap 1, bounded by MAX_ADAPT_LEVEL minus one.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 10500 becomes 12600, which reports tier 3.
						double _setval = (double) Math.round(1.2 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growHotflooradaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for magmal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 42000 becomes 50400, which reports tier 4.
						double _setval = (double) Math.round(1.2 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growHotflooradaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for magmal damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 110000 becomes 132000, past 120000, so full adaptation follows in this
						// same call.
						double _setval = (double) Math.round(1.2 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growHotflooradaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for magmal damage runs the message, the advancement step,
					// the tag and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for magmal damage!"), false);
						// Same ServerPlayer-only advancement step as in the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies magmal damage, and any other
					// rule reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1) for each hit.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268631_, which drives infireadapt and is called flame damage in chat. It
			// multiplies by 1.08 with the one-step floor below 600, and it is the only block whose
			// top tier adds a second effect.
			if (damagesource.m_276093_(DamageTypes.f_268631_)) {
				// Resets any value below 1 to 1 and sends the flame initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 1) {
					{
						double _setval = (double) 1;
						// startInfireadapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startInfireadapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for flame damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 600) {
					{
						// The floor wins until about v=19. v=10 gives max(11, round(10.8)=11)=11,
						// while v=20 gives round(21.6)=22, which beats 21.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt + 1,
								Math.round(1.08 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInfireadaptBelow600(_setval, entity, capability));
					}
					// 580 grows to round(626.4)=626 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for flame damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of infireadapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// An 8% rise rounded: 626 becomes round(676.08)=676.
						double _setval = (double) Math.round(1.08 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInfireadaptBelow3600(_setval, entity, capability));
					}
					// 3400 becomes 3672, which reports tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for flame damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11200 becomes 12096, which reports tier 3.
						double _setval = (double) Math.round(1.08 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInfireadaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for flame damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 45000 becomes 48600, which reports tier 4.
						double _setval = (double) Math.round(1.08 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInfireadaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for flame damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 112000 becomes 120960, so full adaptation follows in the same call.
						double _setval = (double) Math.round(1.08 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInfireadaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for flame damage runs the message, the advancement, the tag
					// and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for flame damage!"), false);
						// Same advancement id and criterion loop as the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) >= 120000) {
					// Found only in the flame block: every hit at full adaptation applies f_19607_
					// with duration 600 and amplifier 0. It runs before the rule-5 check and
					// whatever its outcome, so it is applied even when the event is then
					// cancelled.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, (int) 600, (int) 0, (false), (false)));
					// The same rule-5 split as the other top tiers follows the extra effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							// Cancels flame damage for a wearer at full adaptation when the rule
							// is 5 and the event allows it.
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// When the rule is not 5, f_19606_ is applied at min(3, rule-1) in
						// addition to the f_19607_ effect above.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268530_, which drives indirectmagicadapt and is called indirect-magic
			// damage in chat. It multiplies by 1.1 with the one-step floor below 600.
			if (damagesource.m_276093_(DamageTypes.f_268530_)) {
				// Resets any value below 1 to 1 and sends the indirect-magic initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 1) {
					{
						double _setval = (double) 1;
						// startIndirectmagicadapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startIndirectmagicadapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for indirect-magic damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 600) {
					{
						// The floor leads until about v=15, where round(16.5)=17 beats 16; below
						// that, for example v=10 gives max(11, 11)=11, so the step is 1.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).indirectmagicadapt + 1,
								Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growIndirectmagicadaptBelow600(_setval, entity, capability));
					}
					// 560 becomes 616 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for indirect-magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of indirectmagicadapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// A 10% rise rounded: 616 becomes round(677.6)=678.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growIndirectmagicadaptBelow3600(_setval, entity, capability));
					}
					// 3300 becomes 3630, which reports tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for indirect-magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11000 becomes 12100, which reports tier 3.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growIndirectmagicadaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for indirect-magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 44000 becomes 48400, which reports tier 4.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growIndirectmagicadaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for indirect-magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 110000 becomes 121000, past the full-adaptation edge.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growIndirectmagicadaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for indirect-magic damage runs the message, the advancement,
					// the tag and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for indirect-magic damage!"), false);
						// Same ServerPlayer-only advancement step.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies indirect-magic damage, and any
					// other rule reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268612_, which drives inwalladapt and is called suffocation damage in
			// chat. It uses the same 1.1 multiplier and floor as the indirect-magic block but
			// keeps its own counter.
			if (damagesource.m_276093_(DamageTypes.f_268612_)) {
				// Resets any value below 1 to 1 and sends the suffocation initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 1) {
					{
						double _setval = (double) 1;
						// startInwalladapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startInwalladapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for suffocation damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 600) {
					{
						// At v=5 the two operands tie, max(6, round(5.5)=6)=6. At v=20 the product
						// wins, max(21, 22)=22.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).inwalladapt + 1,
								Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInwalladaptBelow600(_setval, entity, capability));
					}
					// 548 becomes round(602.8)=603, strictly above 600, so tier 1 is announced.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for suffocation damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of inwalladapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// 603 becomes round(663.3)=663.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInwalladaptBelow3600(_setval, entity, capability));
					}
					// 3280 becomes 3608, just over the 3600 edge.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for suffocation damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 10920 becomes 12012, which reports tier 3.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInwalladaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for suffocation damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 43700 becomes 48070, which reports tier 4.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInwalladaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for suffocation damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 109200 becomes 120120, past 120000.
						double _setval = (double) Math.round(1.1 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growInwalladaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for suffocation damage runs the message, the advancement,
					// the tag and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for suffocation damage!"), false);
						// Same advancement step as the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies suffocation damage, and any
					// other rule reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268546_, which drives lavaadapt and is called lava damage in chat. At
			// 1.05 it has the smallest multiplier, shared with the magic block, so it needs the
			// most hits per tier.
			if (damagesource.m_276093_(DamageTypes.f_268546_)) {
				// Resets any value below 1 to 1 and sends the lava initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 1) {
					{
						double _setval = (double) 1;
						// startLavaadapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startLavaadapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for lava damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 600) {
					{
						// With a 5% rise the floor leads until about v=30, where round(31.5)=32
						// beats 31. At v=20 the product is round(21.0)=21, which only ties the
						// floor.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).lavaadapt + 1,
								Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLavaadaptBelow600(_setval, entity, capability));
					}
					// 580 becomes 609 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for lava damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of lavaadapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// 609 becomes round(639.45)=639.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLavaadaptBelow3600(_setval, entity, capability));
					}
					// 3430 becomes round(3601.5)=3602, since the half rounds up, and that crosses
					// 3600.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for lava damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11430 becomes round(12001.5)=12002, which reports tier 3.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLavaadaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for lava damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 45715 becomes round(48000.75)=48001, one over the edge.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLavaadaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for lava damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 114300 becomes 120015, past the full-adaptation edge.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLavaadaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for lava damage runs the message, the advancement, the tag
					// and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for lava damage!"), false);
						// Same advancement step as the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies lava damage, and any other rule
					// reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Block for f_268450_, which drives lightningadapt and is called lightning damage in
			// chat. It multiplies by 1.09 with the one-step floor below 600.
			if (damagesource.m_276093_(DamageTypes.f_268450_)) {
				// Resets any value below 1 to 1 and sends the lightning initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 1) {
					{
						double _setval = (double) 1;
						// startLightningadapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startLightningadapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for lightning damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 600) {
					{
						// v=16 gives max(17, round(17.44)=17)=17, while v=17 gives max(18,
						// round(18.53)=19)=19, so the product starts to lead at about 17.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).lightningadapt + 1,
								Math.round(1.09 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLightningadaptBelow600(_setval, entity, capability));
					}
					// 560 becomes round(610.4)=610 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for lightning damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of lightningadapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// 610 becomes round(664.9)=665.
						double _setval = (double) Math.round(1.09 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLightningadaptBelow3600(_setval, entity, capability));
					}
					// 3310 becomes round(3607.9)=3608, which reports tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for lightning damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11020 becomes round(12011.8)=12012, which reports tier 3.
						double _setval = (double) Math.round(1.09 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLightningadaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for lightning damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 44050 becomes round(48014.5)=48015, which reports tier 4.
						double _setval = (double) Math.round(1.09 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLightningadaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for lightning damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 110100 becomes 120009, past 120000.
						double _setval = (double) Math.round(1.09 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growLightningadaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for lightning damage runs the message, the advancement, the
					// tag and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for lightning damage!"), false);
						// Same advancement step as the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies lightning damage, and any other
					// rule reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
			// Last block: f_268515_ drives magicadapt, called magic damage in chat. It uses the
			// 1.05 multiplier and floor of the lava block, with its own counter.
			if (damagesource.m_276093_(DamageTypes.f_268515_)) {
				// Resets any value below 1 to 1 and sends the magic initiated message.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 1) {
					{
						double _setval = (double) 1;
						// startMagicadapt stores 1 and syncs.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> startMagicadapt(_setval, entity, capability));
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for magic damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 600) {
					{
						// v=20 gives max(21, round(21.0)=21)=21, while v=40 gives max(41, 42)=42,
						// so at 5% the floor carries the counter through its first few dozen hits.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).magicadapt + 1,
								Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt))));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growMagicadaptBelow600(_setval, entity, capability));
					}
					// 575 becomes round(603.75)=604 and announces tier 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 3600) {
					// Amplifier 0 for the 600 to 3600 band of magicadapt.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, 0, (false), (false)));
					{
						// 604 becomes round(634.2)=634.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growMagicadaptBelow3600(_setval, entity, capability));
					}
					// 3440 becomes 3612, which reports tier 2.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 12000) {
					// Amplifier cap 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 11440 becomes 12012, which reports tier 3.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growMagicadaptBelow12000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 48000) {
					// Amplifier cap 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 45800 becomes 48090, which reports tier 4.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growMagicadaptBelow48000(_setval, entity, capability));
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for magic damage!"), false);
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) < 120000) {
					// Amplifier cap 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					{
						// 114400 becomes 120120, past 120000.
						double _setval = (double) Math.round(1.05 * ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> growMagicadaptBelow120000(_setval, entity, capability));
					}
					// Full adaptation for magic damage runs the message, the advancement, the tag
					// and the sound once.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for magic damage!"), false);
						// Same advancement step as the other blocks.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation(("mahoraga_mod:cycle_of_rebirth_and_enlightenment")));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) instanceof WheelItem armor && armor instanceof GeoItem)) {
							(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_()),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), (entity.m_20186_()), entity.m_20189_(),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) >= 120000) {
					// At or past 120000, rule 5 cancels or denies magic damage, and any other rule
					// reapplies the capped effect.
					if ((world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Reapplies f_19606_ at min(3, rule-1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), (false), (false)));
					}
				}
			}
		}
	}

	/**
	 * Setter used by the magicadapt branch below 120000. Every helper from here down has the same
	 * shape: it assigns one counter on the capability instance that ifPresent hands over, then
	 * calls syncPlayerVariables with the entity. The tier in a name records only which branch
	 * calls it.
	 */
	private static void growMagicadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		// The assignment comes before the sync call, so the sync sees the new value.
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * magicadapt writer for the band below 48000; its body is identical to the one above.
	 */
	private static void growMagicadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * magicadapt writer for the band below 12000.
	 */
	private static void growMagicadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * magicadapt writer for the band below 3600.
	 */
	private static void growMagicadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * magicadapt writer for the floored growth below 600.
	 */
	private static void growMagicadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Called only from the below-1 branch, always with the value 1.
	 */
	private static void startMagicadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.magicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The lightningadapt helpers follow the same assign-then-sync pattern; this one serves the
	 * band below 120000.
	 */
	private static void growLightningadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lightningadapt writer for the band below 48000.
	 */
	private static void growLightningadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lightningadapt writer for the band below 12000.
	 */
	private static void growLightningadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lightningadapt writer for the band below 3600.
	 */
	private static void growLightningadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lightningadapt writer for the floored growth below 600.
	 */
	private static void growLightningadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets lightningadapt to the starting value 1.
	 */
	private static void startLightningadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lightningadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The lavaadapt helpers follow the same assign-then-sync pattern; this one serves the band
	 * below 120000.
	 */
	private static void growLavaadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lavaadapt writer for the band below 48000.
	 */
	private static void growLavaadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lavaadapt writer for the band below 12000.
	 */
	private static void growLavaadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lavaadapt writer for the band below 3600.
	 */
	private static void growLavaadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * lavaadapt writer for the floored growth below 600.
	 */
	private static void growLavaadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets lavaadapt to the starting value 1.
	 */
	private static void startLavaadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.lavaadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The inwalladapt helpers follow the same assign-then-sync pattern; this one serves the band
	 * below 120000.
	 */
	private static void growInwalladaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * inwalladapt writer for the band below 48000.
	 */
	private static void growInwalladaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * inwalladapt writer for the band below 12000.
	 */
	private static void growInwalladaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * inwalladapt writer for the band below 3600.
	 */
	private static void growInwalladaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * inwalladapt writer for the floored growth below 600.
	 */
	private static void growInwalladaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets inwalladapt to the starting value 1.
	 */
	private static void startInwalladapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.inwalladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The indirectmagicadapt helpers follow the same assign-then-sync pattern; this one serves the
	 * band below 120000.
	 */
	private static void growIndirectmagicadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * indirectmagicadapt writer for the band below 48000.
	 */
	private static void growIndirectmagicadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * indirectmagicadapt writer for the band below 12000.
	 */
	private static void growIndirectmagicadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * indirectmagicadapt writer for the band below 3600.
	 */
	private static void growIndirectmagicadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * indirectmagicadapt writer for the floored growth below 600.
	 */
	private static void growIndirectmagicadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets indirectmagicadapt to the starting value 1.
	 */
	private static void startIndirectmagicadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.indirectmagicadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The infireadapt helpers follow the same assign-then-sync pattern; this one serves the band
	 * below 120000.
	 */
	private static void growInfireadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * infireadapt writer for the band below 48000.
	 */
	private static void growInfireadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * infireadapt writer for the band below 12000.
	 */
	private static void growInfireadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * infireadapt writer for the band below 3600.
	 */
	private static void growInfireadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * infireadapt writer for the floored growth below 600.
	 */
	private static void growInfireadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets infireadapt to the starting value 1.
	 */
	private static void startInfireadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.infireadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The hotflooradapt helpers follow the same assign-then-sync pattern; this one serves the band
	 * below 120000.
	 */
	private static void growHotflooradaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * hotflooradapt writer for the band below 48000.
	 */
	private static void growHotflooradaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * hotflooradapt writer for the band below 12000.
	 */
	private static void growHotflooradaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * hotflooradapt writer for the band below 3600.
	 */
	private static void growHotflooradaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * hotflooradapt writer for the floored growth below 600.
	 */
	private static void growHotflooradaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets hotflooradapt to the starting value 1.
	 */
	private static void startHotflooradapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.hotflooradapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The generickilladapt helpers follow the same assign-then-sync pattern; this one serves the
	 * band below 120000.
	 */
	private static void growGenerickilladaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * generickilladapt writer for the band below 48000.
	 */
	private static void growGenerickilladaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * generickilladapt writer for the band below 12000.
	 */
	private static void growGenerickilladaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * generickilladapt writer for the band below 3600.
	 */
	private static void growGenerickilladaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * generickilladapt writer for the band below 600, which for this counter has no floor.
	 */
	private static void growGenerickilladaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets generickilladapt to the starting value 1.
	 */
	private static void startGenerickilladapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.generickilladapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * The genericadapt helpers follow the same assign-then-sync pattern; this one serves the band
	 * below 120000.
	 */
	private static void growGenericadaptBelow120000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * genericadapt writer for the band below 48000.
	 */
	private static void growGenericadaptBelow48000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * genericadapt writer for the band below 12000.
	 */
	private static void growGenericadaptBelow12000(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * genericadapt writer for the band below 3600.
	 */
	private static void growGenericadaptBelow3600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * genericadapt writer for the floored growth below 600.
	 */
	private static void growGenericadaptBelow600(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}
	/**
	 * Sets genericadapt to the starting value 1.
	 */
	private static void startGenericadapt(double value, Entity entity, MahoragaModModVariables.PlayerVariables capability) {
		capability.genericadapt = value;
		capability.syncPlayerVariables(entity);
	}

	/**
	 * Runs the guard check first, so an entity the guard skips never reaches
	 * executeLegacy or any of its work.
	 */
	private static void execute(Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// Guarded non-player mobs do not run the adaptation wheel procedure
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity)) {
			// Returning here also skips the helmet test and every counter read, so a guarded mob's
			// counters stay exactly as they were.
			return;
		}

		// The event may be null here when the call came from the public execute.
		executeLegacy(event, world, damagesource, entity);
	}

	/**
	 * Forge calls this for every LivingHurtEvent, whatever the damage type or helmet, so the cheap
	 * filters below run before any capability work.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// A missing event or entity ends the handler at once.
		if (event == null || event.getEntity() == null) {
			return;
		}

		// An entity whose level reports m_5776_ is dropped here. On this path the pipeline
		// therefore runs only when m_5776_ is false, which is why the later m_5776_ tests matter
		// only for callers of the public execute.
		if (event.getEntity().m_9236_().m_5776_()) {
			return;
		}

		// Hands the filtered event on, keeping it so the top tiers can cancel it.
		onEntityAttackedLegacy(event);
	}

}
