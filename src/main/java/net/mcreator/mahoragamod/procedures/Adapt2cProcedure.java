/*
 * Keeps a per-damage-kind adaptation counter for an entity wearing the wheel helmet and turns that
 * progress into protection. Forge delivers each server-side hurt event to onEntityAttacked, which
 * passes it through handleEntityAttacked and the private execute, where a guard can stop it, and
 * on to executeAdaptation; the public execute joins the same path with no event. Three counters in
 * the player-variables capability (stingadapt, sweetberryadapt, thornsadapt) each climb a ladder
 * of tiers bounded at 1, 600, 3600, 12000, 48000 and 120000. On each hit the code reads the
 * counter, may apply a one-tick effect scaled by the MAX_ADAPT_LEVEL game rule, then writes and
 * syncs the grown value. When a tier boundary is crossed it sends a chat message, sets a helmet
 * animation flag and plays a sound; at or past 120000, a rule value of 5 cancels the damage
 * instead.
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

/**
 * The annotation registers this class on the Forge event bus, so the static onEntityAttacked
 * subscriber is found and called without any instance of the class being created.
 */
@Mod.EventBusSubscriber
public class Adapt2cProcedure {
	/**
	 * Passes the struck entity's own level as the world. The game rule, the sounds and the
	 * client-side checks further down therefore all use the level the entity is actually in. The
	 * null checks repeat the subscriber's so that this method does not depend on its caller for
	 * them.
	 */
	private static void handleEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers that have no event. It passes null, so the top-tier branches can
	 * never cancel damage, while every counter write, message, effect and sound still runs. Unlike
	 * onEntityAttacked, it does not drop client-side calls, so a client Level passed here reaches
	 * the local-sound branches.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
		execute(null, world, damagesource, entity);
	}

	// Raises the sting, berry bush and thorns adaptation counters while the wheel helmet is worn.
	private static void executeAdaptation(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// The source and the entity are dereferenced all through the method, so if either is null
		// the call ends before any state is touched. The event may be null here, and only the
		// cancellation branches look at it.
		if (damagesource == null || entity == null)
			return;
		// Only the head slot is checked, by comparing its item with the registered wheel helmet. A
		// non-living entity is tested against the empty stack, which never holds the helmet, so
		// only living entities wearing it go any further.
		if ((entity instanceof LivingEntity armorEntity ? armorEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get()) {
			// The three damage-type tests below are separate ifs rather than an else chain, so a
			// source matching more than one type advances every matching counter on the same hit.
			// This first block drives stingadapt and grows it by a factor of 1.15.
			if (damagesource.m_276093_(DamageTypes.f_268656_)) {
				// Every read goes through getCapability(...).orElse(new PlayerVariables()). An
				// entity without the capability is therefore read through a freshly built object
				// each time, and the ifPresent writes do nothing for it, so its value never builds
				// up. The else-if ladder picks exactly one tier per hit, based on the value read
				// at that point.
				if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 1) {
					{
						// The first hit only seeds the counter at 1 and sends the start message.
						// No effect, animation or threshold check runs in this tier.
						double _setval = (double) 1;
						// The new value is computed beforehand into a local because the lambda can
						// only capture effectively final variables. The write and the sync both
						// happen inside ifPresent.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Chat messages are sent only from the server-side player object, so each
					// message is issued once per hit on this path.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for sting damage!"), false);
				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 600) {
					{
						// Below 600, the counter grows by the larger of plus one and the rounded
						// product with 1.15, because at small values rounding would swallow the
						// multiplier. For example, 1 becomes max(2, 1) = 2 and 2 becomes max(3, 2)
						// = 3. The product first wins at 10, where 11.5 rounds to 12 against 11.
						double _setval = (double) Math.max(1 + entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt,
								Math.round((1.15 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// This test rereads the counter after the write, so it sees the new value. The
					// message, animation and sound fire only on the hit whose result is strictly
					// above 600, for example 540 becoming 621. The next hit then falls into the
					// 3600 tier.
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for sting damage!"), false);
						// The animation flag is written into the head stack's tag only when its
						// item is a WheelItem that is also a GeoItem. The stack is fetched again
						// from the same head slot for the write.
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						// The sound plays only when the world is a full Level. On the server it is
						// played at the entity's block position with a null player argument. On
						// the client it is played locally, and that branch is reached only through
						// the public execute, since onEntityAttacked drops client-side events.
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 3600) {
					// From this tier upward, an effect is applied before the counter is grown, so
					// its strength follows the tier the entity was in when hit, not the tier it
					// reaches. It lasts a single tick at amplifier 0, and the two false flags turn
					// off ambient and hide particles.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Above 600, the plain rounded product always exceeds the old value, so
						// the plus-one floor is no longer needed. For example, 600 becomes 690,
						// and 3200 becomes 3680, which crosses 3600 and announces level 2.
						double _setval = (double) Math.round((1.15 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for sting damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 12000) {
					// From here on, the amplifier is capped by the MAX_ADAPT_LEVEL integer game
					// rule minus one, which is reread on every hit, so a changed rule applies at
					// once. With the rule at 3, the tiers give amplifiers 0, 1, 2, 2 and, at the
					// top, 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(1, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: a hit at 11000 stores 12650, which is past 12000, so the
						// level-3 announcement fires on that same hit.
						double _setval = (double) Math.round((1.15 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The announcement marks the hit that carries the counter past this tier's
					// upper bound, which is also where the next tier starts.
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for sting damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 48000) {
					// The tier's value of 2 reaches the effect only when MAX_ADAPT_LEVEL is 3 or
					// more; lower rule values cap it further.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(2, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 45000 becomes 51750, which is above 48000 and announces level
						// 4.
						double _setval = (double) Math.round((1.15 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for sting damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt < 120000) {
					// The cap of 3 stays the same from this tier through the top one. Raising
					// MAX_ADAPT_LEVEL above 4 therefore never pushes this amplifier past 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 110000 becomes 126500, which is past 120000. That hit gives the
						// full-adaptation message and the advancement, and every later hit lands
						// in the final branch.
						double _setval = (double) Math.round((1.15 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.stingadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for sting damage!"), false);
						// Only a server player holds advancement progress, so other entities skip
						// this step. Each criterion still remaining is awarded unless the progress
						// already reports done. All three ladders use this same advancement, so
						// reaching full adaptation on a second damage type changes nothing here.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_()
									.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt >= 120000) {
					// At the top adaptation level the damage is cancelled outright
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						// A hurt event arriving through the subscriber is cancelable, so it takes
						// the first branch. The DENY result applies only to an event that has a
						// result instead. With a null event from the public execute, nothing is
						// stopped and the damage goes through.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						// With MAX_ADAPT_LEVEL at any value other than 5, the top tier keeps
						// applying the one-tick effect at the capped amplifier instead of
						// cancelling. No branch here writes the counter, so it stays where it is.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					}
				}
			}
			// The second ladder, for sweetberryadapt, has the same tiers, messages and effect
			// rules as the first but grows by 1.08 per hit, so each tier takes more hits to cross.
			if (damagesource.m_276093_(DamageTypes.f_268469_)) {
				if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 1) {
					{
						double _setval = (double) 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for berrybush damage!"), false);
				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 600) {
					{
						// With 1.08, the plus-one floor holds for longer. The rounded product
						// first beats c + 1 at c = 19, where 20.52 rounds to 21 against 20.
						double _setval = (double) Math.max(1 + entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt,
								Math.round((1.08 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// As in the first ladder, the reread value must be strictly above 600 for the
					// level-1 announcement.
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for berrybush damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 3600) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Entering this tier at 600 grows the counter to 648; a hit at 3400 stores
						// 3672 and announces level 2.
						double _setval = (double) Math.round((1.08 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for berrybush damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 12000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(1, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 11500 becomes 12420, which passes 12000 and announces level 3
						// on the same hit.
						double _setval = (double) Math.round((1.08 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for berrybush damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 48000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(2, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 45000 becomes 48600, which is over 48000 and announces level 4.
						double _setval = (double) Math.round((1.08 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for berrybush damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt < 120000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 112000 becomes 120960, which is just over 120000, so this hit
						// grants full adaptation.
						double _setval = (double) Math.round((1.08 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for berrybush damage!"), false);
						// This grants the same shared advancement as the other two ladders,
						// guarded in the same way by the done check.
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_()
									.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt >= 120000) {
					{
						// Unlike the other two top tiers, this one sets the rotate flag on the
						// helmet on every hit at full adaptation, not only on a crossing hit.
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
					}
					// A second effect, f_19596_, is added for 30 ticks at amplifier 5 before the
					// cancel-or-effect choice, so it is applied even on hits that are then
					// cancelled.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) 30, (int) 5, (false), (false)));
					// Past this point the choice matches the other ladders: a rule value of 5
					// cancels, any other value applies the capped one-tick effect.
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					}
				}
			}
			// The third ladder, for thornsadapt, grows fastest, at 1.2 per hit. Its top tier
			// behaves like the first ladder's, with no animation and no extra effect.
			if (damagesource.m_276093_(DamageTypes.f_268440_)) {
				if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 1) {
					{
						double _setval = (double) 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for thorn damage!"), false);
				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 600) {
					{
						// With 1.2, rounding ties with c + 1 from c = 3 to 7. The product first
						// wins at c = 8, where 9.6 rounds to 10 against 9, while c = 1 still gives
						// max(2, 1) = 2.
						double _setval = (double) Math.max(1 + entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt,
								Math.round((1.2 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt)));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt > 600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained for thorn damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 3600) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1, (int) 0, (false), (false)));
					{
						// Entering this tier at 600 gives 720; a hit at 3100 stores 3720 and
						// announces level 2.
						double _setval = (double) Math.round((1.2 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt > 3600) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained for thorn damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 12000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(1, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 10500 becomes 12600, which is past 12000 and announces level 3.
						double _setval = (double) Math.round((1.2 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt > 12000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 3 gained for thorn damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 48000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(2, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 42000 becomes 50400, which is over 48000 and announces level 4.
						double _setval = (double) Math.round((1.2 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt > 48000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 4 gained for thorn damage!"), false);
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt < 120000) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
								(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					{
						// Example: 105000 becomes 126000, which is past 120000 and triggers the
						// full message and the advancement.
						double _setval = (double) Math.round((1.2 * entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt));
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.thornsadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt > 120000) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Full adaptation gained for thorn damage!"), false);
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_()
									.m_136041_(new ResourceLocation("mahoraga_mod:cycle_of_rebirth_and_enlightenment"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
						ItemStack _ist = entity instanceof LivingEntity armor2 ? armor2.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
						if ((_ist.m_41720_() instanceof WheelItem _wheel && _wheel instanceof GeoItem) ? true : false)
							(entity instanceof LivingEntity armor3 ? armor3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						if (world instanceof Level _level) {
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

				} else if (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt >= 120000) {
					// As in the first ladder, the counter is no longer grown once it reaches
					// 120000; only the rule value decides between cancelling and the effect.
					if (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) == 5) {
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
					} else {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 1,
									(int) (Math.min(3, (world.m_6106_().m_5470_().m_46215_(MahoragaModModGameRules.MAX_ADAPT_LEVEL) - 1))), (false), (false)));
					}
				}
			}
		}
	}

	/**
	 * Both the event path and the public execute funnel through here. The guard sees only the
	 * entity, and when it asks to skip, the method returns before any counter, effect, sound or
	 * cancellation.
	 */
	private static void execute(Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		// Mobs wearing the wheel are handled elsewhere
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		executeAdaptation(event, world, damagesource, entity);
	}

	/**
	 * The Forge bus calls this for every living entity hurt event; the helmet and damage-type
	 * checks further down narrow it to the cases this code handles.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// Client-side events are dropped here, so through this path the counters are only grown
		// and synced from the server-side entity.
		if (event == null || event.getEntity() == null || event.getEntity().m_9236_().m_5776_())
			return;
		handleEntityAttacked(event);
	}
}
