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
public class Adapt3bProcedure {
	/**
	 * Entry point for every hurt event; it only filters, and all adaptation work happens in the
	 * private execute.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		// Returns when the hurt entity's level reports m_5776_ as true, so the adaptation logic
		// runs only where that check is false; the same test is repeated before most chat, effect
		// and sound calls below.
		if (event.getEntity().m_9236_().m_5776_())
			return;
		handleEntityAttacked(event);
	}

	/**
	 * Unpacks the event into level, source, entity and amount, and keeps the event itself so that
	 * execute can cancel it once a damage type is fully adapted.
	 */
	private static void handleEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		// The float damage amount is widened to double; only the custom-type promotion rolls
		// further down read it.
		execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getAmount());
	}

	/**
	 * Entry for callers that have no event. With a null event the full-adaptation branches still
	 * test MAX_ADAPT_LEVEL, but when it equals 5 neither the cancel nor the DENY branch can run,
	 * so such a hit is left untouched.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		execute(null, world, damagesource, entity, amount);
	}

	/**
	 * Runs in four stages on every qualifying hit: the wither chain, the wither-skull chain, the
	 * custom-type lists, and finally the cross-seeding rules. Each stage reads the capability
	 * afresh, so a later stage sees the writes of an earlier one on the same hit.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		// This guard runs before the null check below and so receives the entity exactly as passed
		// in; returning here skips every stage.
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		// Both values are dereferenced throughout, so a null for either ends the call before any
		// capability is read.
		if (damagesource == null || entity == null)
			return;
		// Compares the item in the head slot with WHEEL_HELMET. A non-living entity is given the
		// empty stack instead, whose item is not the helmet, so every stage below applies only to
		// a living entity wearing it.
		if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
			// The chain for f_268493_, which the chat lines call wither damage, picks exactly one
			// tier per hit from the current witheradapt value; in every tier except the full one
			// the counter is written first and then re-read to decide whether this hit crossed the
			// tier's threshold.
			if (damagesource.m_276093_(DamageTypes.f_268493_)) {
				// A value below 1 means this damage has not been met yet. The first hit only seeds
				// the counter at 1 and announces it, with no effect, sound or growth.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 1) {
					{
						// ifPresent writes only when the capability exists, and
						// syncPlayerVariables pushes the new value out. On an entity without the
						// capability the orElse reads keep returning a fresh PlayerVariables, so
						// the counter does not advance there.
						double _setval = (double) 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Chat goes only to players; mobs wearing the helmet still get the counter
					// updates.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for wither damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 600) {
					{
						// Below 600 the counter grows by the larger of +1 and an 8 percent rounded
						// step. From 1 it goes 2, 3, 4 and so on, because round(1.08 * 5) = 5
						// would otherwise stall it; at 19, 1.08 * 19 = 20.52 rounds to 21, which
						// beats 20, and from then on the percentage step is the larger one.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt + 1,
								Math.round(1.08 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The re-read makes the announcement fire on the very hit that pushes the
					// counter past 600, e.g. 599 becomes max(600, round(646.92)) = 647. The next
					// hit then lands in the 3600 tier, so this block runs once per crossing.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for wither damage!"), false);
						// Writes "rotate" under the geckoAnim key of the helmet stack's tag when
						// its item is a WheelItem that is also a GeoItem; the head slot is read
						// again here rather than reused from the check at the top.
						if ((entity instanceof LivingEntity _livEnt67 ? _livEnt67.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt68 ? _livEnt68.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						// Plays mahoraga_mod:wheelturn at volume 1 and pitch 1 in the PLAYERS
						// category: through m_5594_ at the entity's block position with no
						// excluded player when m_5776_ is false, otherwise through m_7785_ at the
						// exact coordinates.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 3600) {
					// From 600 on, every hit first applies f_19606_ for 1 tick before the counter
					// grows. This tier uses amplifier 0 whatever the game rule says; hits below
					// 600 apply no effect at all.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
					{
						// Pure 7 percent growth, rounded. The +1 floor is no longer needed because
						// round(1.07 * x) is larger than x for any x of 600 or more; for example,
						// 601 becomes round(643.07) = 643.
						double _setval = (double) Math.round(1.07 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Same once-per-crossing test at 3600; for example, 3400 becomes round(3638.0)
					// = 3638, which prints the "Adaptation 2" line and triggers the helmet tag and
					// sound.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for wither damage!"), false);
						if ((entity instanceof LivingEntity _livEnt107 ? _livEnt107.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt108 ? _livEnt108.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 12000) {
					// The amplifier is min(1, MAX_ADAPT_LEVEL - 1). With the rule at 5 it is 1,
					// and with the rule at 1 it drops to 0. The cap rises by one per tier (1, 2,
					// then 3), so a low rule setting holds the effect below the tier's own level.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 6 percent growth in this tier; for example, 11400 becomes round(12084.0)
						// = 12084, which crosses 12000 on this hit.
						double _setval = (double) Math.round(1.06 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Crossing 12000 prints the "Adaptation 3" line and repeats the helmet tag and
					// sound of the lower crossings.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for wither damage!"), false);
						if ((entity instanceof LivingEntity _livEnt148 ? _livEnt148.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt149 ? _livEnt149.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 48000) {
					// The cap rises to 2 here: the rule at 5 gives min(2, 4) = 2, and the rule at
					// 2 gives min(2, 1) = 1.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 5 percent growth; for example, 46000 becomes 48300, which crosses 48000.
						double _setval = (double) Math.round(1.05 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for wither damage!"), false);
						if ((entity instanceof LivingEntity _livEnt195 ? _livEnt195.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt196 ? _livEnt196.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt < 120000) {
					// The cap rises to 3, the highest used anywhere in this class; the
					// full-adaptation branch and the top custom levels reuse the same min(3, rule
					// - 1) formula.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 4 percent growth; for example, 116000 becomes 120640, which crosses
						// 120000 and reaches full adaptation on this hit.
						double _setval = (double) Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witheradapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Crossing 120000 is full adaptation for this damage. Besides the chat line it
					// grants the advancement below, and from the next hit on the >= 120000 branch
					// takes over and the counter stops growing.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for wither damage!"), false);
						if (entity instanceof ServerPlayer _player) {
							// Grants mahoraga_mod:cycle_of_rebirth_and_enlightenment by passing
							// each criterion from m_8219_ to m_135988_, but only when the
							// progress's m_8193_ check is false; the same block appears at every
							// full-adaptation point in this class.
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((entity instanceof LivingEntity _livEnt243 ? _livEnt243.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt244 ? _livEnt244.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witheradapt >= 120000) {
					// At full adaptation the counter is left as it is. With MAX_ADAPT_LEVEL
					// exactly 5 the hurt is cancelled, which for LivingHurtEvent means the damage
					// is not applied; any other rule value falls back to the capped effect, e.g.
					// the rule at 4 gives amplifier min(3, 3) = 3.
					if (5 == world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) {
						// LivingHurtEvent is cancelable, so when an event is present the cancel
						// branch is the one taken; the hasResult branch only matters for event
						// types that cannot be cancelled.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Below the top rule setting, full adaptation keeps giving the per-hit
						// effect at the tier-five cap and nothing more.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					}
				}
			}
			// The same staged scheme for f_268641_, which the chat lines call wither-skull damage,
			// is kept in witherskulladapt. It is a separate if rather than an else-if of the
			// wither chain, and its growth factors run one step lower, from 1.07 down to 1.03.
			if (damagesource.m_276093_(DamageTypes.f_268641_)) {
				// The first sighting seeds the counter at 1, exactly as the wither chain does.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 1) {
					{
						double _setval = (double) 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for wither-skull damage!"), false);
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 600) {
					{
						// 1.07 here against 1.08 for wither, so the +1 step lasts longer: at 21
						// both terms give 22, and only at 22 does round(23.54) = 24 beat 23.
						double _setval = (double) Math.max((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt + 1,
								Math.round(1.07 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// For example, 590 becomes max(591, round(631.3)) = 631, which crosses 600 and
					// announces "Adaptation 1".
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for wither-skull damage!"), false);
						if ((entity instanceof LivingEntity _livEnt334 ? _livEnt334.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt335 ? _livEnt335.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 3600) {
					// As in the wither chain, the per-hit effect starts at 600 with amplifier 0,
					// independent of the game rule.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
					{
						// 6 percent growth; for example, 3500 becomes 3710, which crosses 3600.
						double _setval = (double) Math.round(1.06 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for wither-skull damage!"), false);
						if ((entity instanceof LivingEntity _livEnt372 ? _livEnt372.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt373 ? _livEnt373.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 12000) {
					// The cap of 1 here follows MAX_ADAPT_LEVEL in the same way as in the wither
					// chain.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 5 percent growth; for example, 11500 becomes round(12075.0) = 12075,
						// which crosses 12000.
						double _setval = (double) Math.round(1.05 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for wither-skull damage!"), false);
						if ((entity instanceof LivingEntity _livEnt412 ? _livEnt412.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt413 ? _livEnt413.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 48000) {
					// The cap rises to 2, with the rule at 5 giving min(2, 4) = 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 4 percent growth; for example, 46500 becomes 48360, which crosses 48000.
						double _setval = (double) Math.round(1.04 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for wither-skull damage!"), false);
						if ((entity instanceof LivingEntity _livEnt451 ? _livEnt451.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt452 ? _livEnt452.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt < 120000) {
					// The cap rises to 3, matching the full-adaptation effect below.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					{
						// 3 percent growth, the slowest of all tiers; for example, 117000 becomes
						// 120510, which reaches full wither-skull adaptation on this hit.
						double _setval = (double) Math.round(1.03 * (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt);
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.witherskulladapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for wither-skull damage!"), false);
						// This grants the same advancement id as full wither adaptation; if it is
						// already complete the m_8193_ check skips the criteria loop.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						if ((entity instanceof LivingEntity _livEnt486 ? _livEnt486.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt487 ? _livEnt487.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).witherskulladapt >= 120000) {
					// Cancel or capped-effect handling identical to the wither chain's full
					// branch, keyed on MAX_ADAPT_LEVEL equal to 5.
					if (5 == world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// Below the top rule setting the effect is applied again at min(3, rule -
						// 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					}
				}
			}
			// damage types not covered by a dedicated adaptation are tracked per level in "_|_"-delimited lists
			if (!(damagesource.m_276093_(DamageTypes.f_268526_) || damagesource.m_276093_(DamageTypes.f_268739_) || damagesource.m_276093_(DamageTypes.f_268650_) || damagesource.m_276093_(DamageTypes.f_268585_)
					|| damagesource.m_276093_(DamageTypes.f_268613_) || damagesource.m_276093_(DamageTypes.f_268482_) || damagesource.m_276093_(DamageTypes.f_268722_) || damagesource.m_276093_(DamageTypes.f_268752_)
					|| damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268671_) || damagesource.m_276093_(DamageTypes.f_268659_) || damagesource.m_276093_(DamageTypes.f_268513_)
					|| damagesource.m_276093_(DamageTypes.f_268684_) || damagesource.m_276093_(DamageTypes.f_268428_) || damagesource.m_276093_(DamageTypes.f_268576_) || damagesource.m_276093_(DamageTypes.f_268444_)
					|| damagesource.m_276093_(DamageTypes.f_268433_) || damagesource.m_276093_(DamageTypes.f_286979_) || damagesource.m_276093_(DamageTypes.f_268434_) || damagesource.m_276093_(DamageTypes.f_268631_)
					|| damagesource.m_276093_(DamageTypes.f_268612_) || damagesource.m_276093_(DamageTypes.f_268530_) || damagesource.m_276093_(DamageTypes.f_268546_) || damagesource.m_276093_(DamageTypes.f_268450_)
					|| damagesource.m_276093_(DamageTypes.f_268515_) || damagesource.m_276093_(DamageTypes.f_268566_) || damagesource.m_276093_(DamageTypes.f_268511_) || damagesource.m_276093_(DamageTypes.f_268534_)
					|| damagesource.m_276093_(DamageTypes.f_268468_) || damagesource.m_276093_(DamageTypes.f_268724_) || damagesource.m_276093_(DamageTypes.f_286973_) || damagesource.m_276093_(DamageTypes.f_268464_)
					|| damagesource.m_276093_(DamageTypes.f_268448_) || damagesource.m_276093_(DamageTypes.f_268679_) || damagesource.m_276093_(DamageTypes.f_268669_) || damagesource.m_276093_(DamageTypes.f_268441_)
					|| damagesource.m_276093_(DamageTypes.f_268656_) || damagesource.m_276093_(DamageTypes.f_268469_) || damagesource.m_276093_(DamageTypes.f_268440_) || damagesource.m_276093_(DamageTypes.f_268425_)
					|| damagesource.m_276093_(DamageTypes.f_268714_) || damagesource.m_276093_(DamageTypes.f_268556_) || damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))) {
				// Each L list is one string made of tokens "_|_" + the damage source's string form
				// + "_|_"; the delimiters on both sides keep one source name from matching inside
				// a longer one. The lists are checked from L5 down to L0 because promotion appends
				// to the next list without removing the lower token, so a source seen long enough
				// sits in several lists and must act at its highest. The excluded list above
				// includes both wither types and every type used by the cross-seeding rules below.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L5customadapt.contains("_|_" + damagesource + "_|_")) {
					// L5 is the top level and has no further promotion: the hurt is cancelled when
					// MAX_ADAPT_LEVEL is 5, and otherwise the capped effect is applied.
					if (5 == world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL)) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// This is the same fallback as in the numeric chains' full branch, using
						// amplifier min(3, rule - 1).
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L4customadapt.contains("_|_" + damagesource + "_|_")) {
					// A source at L4 gets the level-three-capped effect on every hit and then a
					// chance to be promoted to L5.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(3, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					// Promotion happens when Mth.m_216271_ over 1 and round(max(1, 25 - amount /
					// 2)) returns 1. The upper argument falls as damage rises: 10 damage gives 20,
					// 30 damage gives 10, and anything from 48 up gives 1. Heavier hits therefore
					// narrow the range and promote sooner.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Math.round(Math.max(1, 25 - (amount / 2))))) {
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						// The chat line embeds the damage source's string form, which is the same
						// text stored in the list tokens.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Specialised damage source fully interpretted and completely diminished. Adaptation V acquired for " + "\"" + damagesource + "\"" + " damage!"),
									false);
						// Promotion also applies f_19605_ for 25 ticks at amplifier 4. The lower
						// promotions use 22, 19, 16 and 13 ticks, so the duration grows with the
						// level reached.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 25, 4, false, false));
						{
							// Appends the token to L5 while it stays in L4 and below; from the
							// next hit on, the L5 branch matches first, so the token is not
							// appended twice.
							String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L5customadapt + ("_|_" + damagesource + "_|_");
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.L5customadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The helmet tag and wheelturn sound mark the promotion just as they mark
						// the numeric threshold crossings.
						if ((entity instanceof LivingEntity _livEnt541 ? _livEnt541.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt542 ? _livEnt542.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L3customadapt.contains("_|_" + damagesource + "_|_")) {
					// L3 sources get min(2, rule - 1) as their per-hit effect amplifier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(2, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					// The base here is 20: for example, 10 damage gives round(15.0) = 15, and 38
					// or more damage gives the minimum of 1.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Math.round(Math.max(1, 20 - (amount / 2))))) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Complex analysis complete. Adaptation IV acquired for specialised damage: " + "\"" + damagesource + "\"" + " ..."), false);
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 22, 4, false, false));
						{
							// Promotes the source to L4; the token stays in L3 and below, while
							// the L4 branch takes precedence from then on.
							String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L4customadapt + ("_|_" + damagesource + "_|_");
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.L4customadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((entity instanceof LivingEntity _livEnt600 ? _livEnt600.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt601 ? _livEnt601.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L2customadapt.contains("_|_" + damagesource + "_|_")) {
					// L2 sources get min(1, rule - 1) as their per-hit effect amplifier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, Math.min(1, world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1), false, false));
					// The base here is 15: for example, 10 damage gives 10, and 28 or more damage
					// gives the minimum of 1.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Math.round(Math.max(1, 15 - (amount / 2))))) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Detailed analysis complete. Adaptation III acquired for specialised damage source: " + "\"" + damagesource + "\"" + " ..."), false);
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 19, 4, false, false));
						{
							// Promotes the source to L3, leaving the lower tokens in place.
							String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L3customadapt + ("_|_" + damagesource + "_|_");
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.L3customadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((entity instanceof LivingEntity _livEnt657 ? _livEnt657.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt658 ? _livEnt658.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L1customadapt.contains("_|_" + damagesource + "_|_")) {
					// L1 uses amplifier 0 whatever the game rule says, mirroring the numeric
					// chains' 600 tier.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 0, false, false));
					// The base here is 10: for example, 4 damage gives 8, and 18 or more damage
					// gives 1.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Math.round(Math.max(1, 10 - (amount / 2))))) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Basic analysis complete. Adaptation II acquired for specialised damage source: " + "\"" + damagesource + "\"" + " ..."), false);
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 16, 4, false, false));
						{
							// Promotes the source to L2.
							String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L2customadapt + ("_|_" + damagesource + "_|_");
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.L2customadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((entity instanceof LivingEntity _livEnt716 ? _livEnt716.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt717 ? _livEnt717.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
					}
				} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L0customadapt.contains("_|_" + damagesource + "_|_")) {
					// L0 applies no per-hit effect; it only rolls. The base here is 5: 1 damage
					// gives round(4.5) = 5, 3 damage gives round(3.5) = 4, and 8 or more damage
					// gives 1.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) Math.round(Math.max(1, 5 - (amount / 2))))) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Rudimentary analysis complete. Adaptation I acquired for " + "\"" + damagesource + "\"" + " damage..."), false);
						{
							// Promotes the source to L1.
							String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L1customadapt + ("_|_" + damagesource + "_|_");
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.L1customadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if ((entity instanceof LivingEntity _livEnt744 ? _livEnt744.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _animatable && _animatable instanceof GeoItem)
							(entity instanceof LivingEntity _livEnt745 ? _livEnt745.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
										(float) 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, (float) 1, false);
							}
						}
						// This is the shortest promotion reward, 13 ticks of f_19605_ at amplifier
						// 4; here it is applied after the sound rather than before the list write.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 13, 4, false, false));
					}
				} else {
					// A source found in no list is new. This hit only announces it and records it
					// in L0, with no roll, so the earliest possible promotion is on the next
					// matching hit.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("New specialised damage-type detected. Atemporal adaptation process initiated for " + "\"" + damagesource + "\"" + " damage..."), false);
					{
						// Appends the first token to L0; an empty or missing list simply starts
						// with this token.
						String _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).L0customadapt + ("_|_" + damagesource + "_|_");
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.L0customadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// These cross-seeding rules run after everything above on the same hit. Within this
			// else-if chain only the first matching type is considered. Each rule opens a related
			// counter at 1 only after the source counter has reached 120000 and only while the
			// target is still below 1, so it fires once. This class only seeds these counters and
			// never grows them.
			if (damagesource.m_276093_(DamageTypes.f_268468_)) {
				// Hit by f_268468_ with onfireadapt at 120000 or more: seeds infireadapt, which
				// the chat line describes as moving from burning to flame damage.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).onfireadapt >= 120000) {
					// The < 1 guard keeps a counter that has already started from being reset to
					// 1.
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.infireadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"burning damage\" adaptation into more general adaptation: flame damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268631_)) {
				// Hit by f_268631_ with infireadapt full: seeds onfireadapt, the reverse of the
				// rule above.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).onfireadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.onfireadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"flame damage\" adaptation into more specified adaptation: burning damage"), false);
					}
				}
				// This is a second, independent check on the same f_268631_ hit, so one hit can
				// open both onfireadapt and lavaadapt.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).lavaadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.lavaadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"flame damage\" adaptation into more general adaptation: lava damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268546_)) {
				// Hit by f_268546_ with lavaadapt full: seeds infireadapt. Together with the rules
				// above this links the three fire-related counters in both directions.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).lavaadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.infireadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"lava damage\" adaptation into more specified adaptation: flame damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268671_)) {
				// Hit by f_268671_ with falladapt full: seeds outofworldadapt, which the chat line
				// calls void damage.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).falladapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).outofworldadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.outofworldadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"fall damage\" adaptation by expanding interpretation. Now adapting to: void damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268724_)) {
				// The reverse direction: a hit by f_268724_ with outofworldadapt full seeds
				// falladapt.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).outofworldadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).falladapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.falladapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"void damage\" adaptation by narrowing interpretation. Now adapting to: fall damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268722_)) {
				// Hit by f_268722_ with drownadapt full: seeds inwalladapt, which the chat line
				// calls suffocation.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).inwalladapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.inwalladapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"drown damage\" adaptation by generalising asphyxiation. Now adapting to: suffocation damage"), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268612_)) {
				// The reverse direction: a hit by f_268612_ with inwalladapt full seeds
				// drownadapt.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).inwalladapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.drownadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed \"suffocation damage\" adaptation by generalising asphyxiation. Now adapting to: drown damage"), false);
					}
				}
			}
			// A separate if rather than part of the chain above, so the anvil and falling-block
			// pair is checked even when one of the rules above already matched on this hit.
			if (damagesource.m_276093_(DamageTypes.f_268526_)) {
				// Hit by f_268526_ with anviladapt full: seeds fallingblockadapt at 1 if it has
				// not started.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).fallingblockadapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.fallingblockadapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed anvil damage into general \"falling block damage\"."), false);
					}
				}
			} else if (damagesource.m_276093_(DamageTypes.f_268659_)) {
				// The reverse direction: a hit by f_268659_ with fallingblockadapt full seeds
				// anviladapt.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).fallingblockadapt >= 120000) {
					if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).anviladapt < 1) {
						{
							double _setval = (double) 1;
							entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.anviladapt = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Advancing completed 'falling block' damage into specific form 'anvil' damage adaptation."), false);
					}
				}
			}
		}
	}
}
