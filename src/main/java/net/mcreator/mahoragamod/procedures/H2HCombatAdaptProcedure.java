/*
 * Handles LivingHurtEvent with two adaptation mechanics, both keyed on whether the hurt entity or
 * its attacker wears the wheel helmet in the head slot. When the hurt entity wears it, damage
 * taken is summed until a threshold triggers a reset, an effect, an animation tag and a sound.
 * When the attacker wears it, gated unarmed hits record the victim's entity type in delimited
 * string lists and raise a hit counter through tiered stages. Those stages deal bonus damage, or
 * cut health directly, against recorded types. Control runs onEntityAttacked,
 * onEntityAttackedBody, the guard in execute, then executeBody, and the public four-argument
 * execute enters the same path with no event. All persistent state lives in the entities'
 * capability variables, and each threshold check re-reads the capability after its write.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.GameType;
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
public class H2HCombatAdaptProcedure {
	/**
	 * Drops events with a null entity and returns early when the entity's level reports m_5776_.
	 * The adaptation logic therefore runs from this listener only when that check is false.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if(event != null && event.getEntity() != null) {
			if (event.getEntity().m_9236_().m_5776_())
				return;
			// The null check is repeated inside onEntityAttackedBody, so that method also holds up
			// if it is reached some other way.
			onEntityAttackedBody(event);
		}
	}

	/**
	 * Unpacks the event into the level, the hurt entity, the source's m_7639_ entity and the
	 * damage amount. The amount is whatever the event holds at the moment this listener is called.
	 */
	private static void onEntityAttackedBody(LivingHurtEvent event) {
		if(event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(),
			event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Entry for callers that have no event. It passes null for the event, which executeBody never
	 * reads, so the results match the event path.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, entity, sourceentity, amount);
	}

	/**
	 * The event is only passed along. The guard decides on the hurt entity alone, before
	 * executeBody reads or writes any state.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		// Entities excluded by the mob wheel buff guard are not processed
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		executeBody(event, world, entity, sourceentity, amount);
	}

	/**
	 * Two exclusive branches. The defender branch runs when the hurt entity wears the wheel
	 * helmet, otherwise the attacker branch runs when the source entity wears it. If both wear it,
	 * only the defender branch runs. A null attacker stops everything, so damage with no source
	 * entity never counts toward accumulatedDamageAdapt.
	 */
	private static void executeBody(Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		if ((entity == null || sourceentity == null))
			return;
		// A non-living entity is compared through the empty stack ItemStack.f_41583_ instead of an
		// equipment lookup.
		if (MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
			// The threshold test comes before accumulation. A hit that pushes the total past 60 is
			// only added, and the reset fires on the next hit, whose own amount is not added.
			// Example: with 45 stored, a hit of 20 stores 65, and the following hit sees 65 >= 60
			// and resets to 0. The orElse default means an entity without the capability reads a
			// fresh PlayerVariables.
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).accumulatedDamageAdapt >= 60) {
				{
					double _setval = 0;
					// Capability writes here are done inside ifPresent and followed by
					// syncPlayerVariables on the same entity. For an entity lacking the
					// capability, nothing is written or synced.
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.accumulatedDamageAdapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Applies MobEffects.f_19605_ for 46 ticks at amplifier 4, with the ambient flag
				// false and the visible flag true, only where m_5776_ is false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 46, 4, false, true));
				// Writes the string "rotate" under the key "geckoAnim" into the tag that m_41784_
				// gives for the head stack. This happens only when the head item is both a GeoItem
				// and a WheelItem, and the same head-slot lookup is repeated for the write.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
				}
				// Sound pattern used throughout: with m_5776_ false, "mahoraga_mod:wheelturn"
				// plays through m_5594_ at the entity's block position with a null player.
				// Otherwise it plays through m_7785_ at exact coordinates with the final flag
				// false. Volume and pitch are 1 in both cases.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
			} else if (!((entity instanceof LivingEntity _livingEntity10 && _livingEntity10.m_21254_())) && (amount) > 0) {
				{
					// Reached only when the total is below 60, the entity's m_21254_ check is
					// false and amount is positive, so zero or negative amounts leave the total
					// unchanged. The new total is the old one plus the raw amount, e.g. 12.5
					// stored plus a hit of 7 gives 19.5.
					double _setval = (amount) + (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).accumulatedDamageAdapt;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.accumulatedDamageAdapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Runs after either accumulation branch, on every hit the helmet wearer takes while
			// the attacker counts as creative.
			if (new Object() {
				// A ServerPlayer reports its game mode through f_8941_. Where m_5776_ is true, a
				// Player is looked up by profile id in the client connection's player info, and a
				// missing entry counts as not creative. Any other entity counts as not creative.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					else
						return false;
				}
			}.checkGamemode(sourceentity)) {
				// Only a Player defender gets the message, and only where m_5776_ is false.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Indirect Adaptation Initiated: Extrapolating deific natures from assault..."), false);
				// Queues a hurt call on the defender with amount -0.01 through queueServerWork
				// with a delay of 100. The lambda captures entity and world, so it acts on that
				// same entity whenever the queue runs it.
				MahoragaModMod.queueServerWork(100, () -> {
					// The damage source is built from a damage-type registry entry alone, with no
					// attacking entity passed.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) -0.01);
				});
			}
		} else if (MahoragaModModItems.WHEEL_HELMET.get() == (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()) {
			// Attacker branch. A victim that counts as creative is handled first, driven by the
			// attacker's generickilladapt value.
			if (new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					else
						return false;
				}
			}.checkGamemode(entity)) {
				// At 120000 or more, a ServerPlayer victim is passed GameType.SURVIVAL through
				// m_143403_. Below 1, the victim gets a message and a delayed -0.01 hurt. Values
				// from 1 up to, but not including, 120000 do nothing here.
				if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).generickilladapt >= 120000) {
					if (entity instanceof ServerPlayer _player)
						_player.m_143403_(GameType.SURVIVAL);
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).generickilladapt < 1) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Indirect Adaptation Initiated: Extrapolating deific natures from sample taken..."), false);
					// Same queued -0.01 hurt as the defender path, with a delay of 250 instead of
					// 100.
					MahoragaModMod.queueServerWork(250, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) -0.01);
					});
				}
			}
			// Unarmed gate. The CAN_ADAPT_UNARMED_DAMAGE game rule must be on, and the attacker's
			// m_21206_ item must be a ShieldItem or the item of Blocks.f_50016_. Its m_21205_ item
			// must not be a bow, pickaxe, hoe, axe or sword. Only those five classes are excluded,
			// so any other held item, e.g. a shovel, still passes.
			if (world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.CAN_ADAPT_UNARMED_DAMAGE)
					&& ((((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem)
							|| Blocks.f_50016_.m_5456_() == (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_())
							&& !((((sourceentity instanceof LivingEntity _lvcom ? _lvcom.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof BowItem
									|| ((((sourceentity instanceof LivingEntity _lvcom ? _lvcom.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof PickaxeItem
											|| ((((sourceentity instanceof LivingEntity _lvcom ? _lvcom.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof HoeItem
													|| ((((sourceentity instanceof LivingEntity _lvcom ? _lvcom.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof AxeItem
															|| ((((sourceentity instanceof LivingEntity _lvcom ? _lvcom.m_21205_() : ItemStack.f_41583_)).m_41720_()) instanceof SwordItem))))))) {
				// Ids are stored as "_|_" + registry key + "_|_" inside one string, so contains
				// matches whole ids: "_|_minecraft:zombie_|_" is not found inside
				// "_|_minecraft:zombie_villager_|_". The advanced list is tried only once the type
				// is already in the basic list, so each hit adds at most one entry and no id is
				// appended twice.
				if (!((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
						+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_"))) {
					// Adaptation chance grows with the fraction of health the target has lost
					if (Math.ceil(8 * ((Math.max(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21233_() != 0 ? _livingEntity.m_21233_() : -1, 0.001)
							- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) / Math
									.max(entity instanceof LivingEntity _livingEntity && _livingEntity.m_21233_() != 0 ? _livingEntity.m_21233_() : -1, 0.001))) >= Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
						{
							// Reached when ceil(8 × lost health ÷ max health) is at least a draw
							// from Mth.m_216271_ with bounds 1 and 10. Example: max 20 and current
							// 5 give 8 × 0.75 = 6, so draws up to 6 pass. An unhurt target gives
							// 0, below the lower bound. A zero max health reads as -1, which is
							// clamped to 0.001, giving (0.001 + 1) ÷ 0.001 × 8 = 8008.
							String _setval = (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist
									+ "_|_" + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_";
							sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.assaultadaptedlist = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						// Confirms to a Player attacker using the victim's m_5446_ name. The sound
						// and the rotate tag that follow apply to the attacker, not the victim.
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Your unarmed attacks have adapted to the general properties of a \"" + entity.m_5446_().getString() + "\""), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if (!((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist
						.contains("_|_" + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_"))) {
					// Advanced roll: ceil(10 × lost fraction) against a draw with bounds 1 and 80,
					// so it passes far less often. Example: max 20 and current 5 give ceil(7.5) =
					// 8, which passes only draws of 8 or less.
					if (Math.ceil(10 * ((Math.max(entity instanceof LivingEntity _livingEntity25 && _livingEntity25.m_21233_() != 0 ? _livingEntity25.m_21233_() : -1, 0.001)
							- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) / Math
									.max(entity instanceof LivingEntity _livingEntity26 && _livingEntity26.m_21233_() != 0 ? _livingEntity26.m_21233_() : -1, 0.001))) >= Mth.m_216271_(RandomSource.m_216327_(), 1, 80)) {
						{
							// Appends to AdvancedAssaultAdaptlist in the same delimited form. From
							// 600 on, the tiers below check this list before the basic one, so
							// advanced types get the health-scaled damage.
							String _setval = (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist
									+ "_|_" + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_";
							sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.AdvancedAssaultAdaptlist = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						// The message, sound and rotate tag mirror the basic-list success,
						// differing only in the text.
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Your unarmed attacks have adapted to ALL properties of a \"" + entity.m_5446_().getString() + "\" and can adjust to their health..."),
									false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				}
				// Hit-counter stages on handassaultadapt, run on every gated hit after the list
				// rolls. Each else-if tier is picked by the value at entry. That tier's bonus
				// damage is dealt first, then 1 or 2 is added from a draw with bounds 1 and 2,
				// then the new value is compared to the tier's upper bound. The stage-up message
				// therefore fires once, on the crossing hit.
				if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 1) {
					{
						// Any value below 1, including a negative one, is set to exactly 1 rather
						// than incremented.
						double _setval = 1;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(
								"Your unarmed attacks have begun to adapt their nature with every hit. Mob specific adaptations will be necessary for further effectiveness..."), false);
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 15) {
					{
						// Below 15 there is no bonus damage; the hit only advances the counter.
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Re-read after the write, so the bound of 15 is compared with the updated
					// value. Example: 14 plus 2 gives 16, the message plays, and the next hit
					// enters the below-100 tier.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 15) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have slightly adapted to be more powerful against adapted opponents..."), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 100) {
					// From 15 up, bonus damage needs toggleAdaptUnarmed on and the victim's type
					// in the basic list. Here it is a flat 3, sent through m_6469_ with a source
					// built from DamageTypes.f_268464_ and no attacker. This call is made while
					// the original hurt event is still being handled.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
							+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_") && (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 3);
					}
					{
						// The counter advances whether or not the bonus was dealt, so hits on
						// unlisted types still progress the stages.
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Crossing 100 announces stage II. The counter can overshoot the bound, e.g.
					// 99 plus 2 gives 101, and the next tier simply starts from there.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 100) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have gained Adaptation II and are more powerful against adapted opponents..."), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 300) {
					// Below 300 the flat bonus is 5. The conditions are the same but tested in the
					// opposite order, and && short-circuits, so with the toggle off the list is
					// not searched.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed
							&& (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
									+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_)), 5);
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// The stage III notice follows the same crossing rule, fired only by the hit
					// that reaches 300 or more.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 300) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have gained Adaptation III and are even more powerful against adapted opponents..."), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 600) {
					// Below 600 the flat bonus is 6, and the source switches to
					// DamageTypes.f_268515_.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed
							&& (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
									+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 6);
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// The stage IV notice marks entry into the tiers where advanced-list types get
					// health-scaled damage.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 600) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have gained Adaptation IV and can adjust damage to match an opponent's current health if they are fully adapted!"), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 1000) {
					// From 600 the advanced list takes priority: an advanced type gets the scaled
					// amount, a basic-only type a flat 7, and any other type nothing. With the
					// toggle off, neither list is read.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							// Scales with current health as floor(7 + 0.1 × current). Example:
							// current health 45 gives floor(11.5) = 11.
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), (float) Math
									.floor(7 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1));
						} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 7);
						}
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 1000) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have gained Adaptation V and deals even more damage..."), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 1500) {
					// Below 1500 an advanced type takes floor(10 + 0.1 × current), e.g. current 60
					// gives 16, and a basic-only type takes a flat 10.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), (float) Math
									.floor(10 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1));
						} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 10);
						}
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 1500) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Unarmed hits have gained Adaptation VI and can now adapt to both current and maximum health..."), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 2100) {
					// Below 2100 max health joins the formula as floor(11 + 0.05 × max + 0.1 ×
					// current). Example: max 100 and current 60 give 11 + 5 + 6 = 22. A basic-only
					// type takes a flat 11.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)),
									(float) Math.floor(11 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.05
											+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1));
						} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 11);
						}
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 2100) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Unarmed hits have gained Adaptation VII, surely the final stage of adaptation, and can now pierce most forms of armour!"), false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt < 2988) {
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							// Below 2988 both health terms weigh 0.1 and the source uses
							// DamageTypes.f_286979_. Example: max 100 and current 60 give floor(12
							// + 10 + 6) = 28. A basic-only type takes a flat 12.
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) Math
									.floor(12 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.1 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.1));
						} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), 12);
						}
					}
					{
						double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) + (sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Crossing 2988 plays "ui.toast.challenge_complete" and then wheelturn, both
					// at the attacker. The rotate tag and the advancement follow.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 2988) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Behold! The true final offensive adaptation of the 8-Handled Wheel: Unarmed Adaptation VIII: The ability to directly reduce any strikeable entity's health in a manner no longer describable as damage, but rather as directly affecting reality itself!!!"),
									false);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.toast.challenge_complete")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.toast.challenge_complete")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof GeoItem _animatable
								&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
						}
						// Looks up "mahoraga_mod:heian_karate" through the server's m_129889_.
						// When the attacker's progress reports m_8193_ as false, each criterion
						// from m_8219_ is passed to m_135988_. Progress that already reports true
						// is left alone.
						if (sourceentity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mahoraga_mod:heian_karate"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
					}
				} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).handassaultadapt >= 2988) {
					// Final tier, entered from 2988 up on hits after the crossing hit. Instead of
					// a hurt call, it lowers health directly through m_21153_, and only with
					// toggleAdaptUnarmed on and the type in one of the lists.
					if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).toggleAdaptUnarmed) {
						if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).AdvancedAssaultAdaptlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							// The loss is floor(13 + 0.15 × max + 0.15 × current), subtracted from
							// current health. Example: max 100 and current 60 lose 13 + 15 + 9 =
							// 37, so health is set to 23.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (Math.floor(13
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.15 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 0.15))));
						} else if ((sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).assaultadaptedlist.contains("_|_"
								+ ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString() + "_|_")) {
							// A basic-only type loses a flat 13, e.g. 60 becomes 47. The result is
							// passed to m_21153_ as computed, even when it is below zero.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 13));
						}
					}
					{
						// Pins the counter at 3000 on every hit in this tier instead of adding 1
						// or 2, so the value stops growing and later hits keep landing in this
						// branch.
						double _setval = 3000;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.handassaultadapt = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
			}
		}
	}

}
