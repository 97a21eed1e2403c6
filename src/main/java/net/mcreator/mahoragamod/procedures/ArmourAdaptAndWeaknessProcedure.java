/*
 * Reacts to damage on the server in two ways around this mod's wheel helmet. When the target wears
 * it, a main-hand weapon of item f_42393_ with enchantment f_44978_ at level 3 or more may knock
 * the helmet off and drop a new one. When the attacker wears it, each hit on a target with an
 * armour reading of 16 or more adds that reading to the attacker's armouradaptSPEC capability
 * value. Crossing 400, 1800 and 4050 unlocks delayed bonus damage, and the same counter decides
 * whether the target's effect f_19606_ is stripped or answered with extra damage. Events enter
 * through onEntityAttacked, pass the mob guard in the private execute, and end in executeLegacy.
 */
package net.mcreator.mahoragamod.procedures;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Registered on the Forge event bus, so the static handler below receives every LivingHurtEvent
 * without any manual registration.
 */
@Mod.EventBusSubscriber
public class ArmourAdaptAndWeaknessProcedure {
	/**
	 * LivingHurtEvent fires before the damage is applied, yet this code never changes the event's
	 * amount; all extra damage comes from separate hits queued for later.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// Client-side levels stop here, so from the event path the whole procedure runs only
			// on the server and once per hurt.
			if (event.getEntity().m_9236_().m_5776_())
				return;
			// Routed through onEntityAttackedLegacy, which repeats the null check and takes level,
			// target, attacker and amount from the event.
			onEntityAttackedLegacy(event);
		}
	}

	/**
	 * Entry point for callers that have no event. Passing null selects the private five-argument
	 * execute, so the mob guard still applies.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, entity, sourceentity, amount);
	}

	/**
	 * Runs the helmet knock-off check first, then the attacker's adaptation ladder, then the
	 * effect handling, all within one hurt. A missing target or attacker, as with damage that has
	 * no causing entity, ends it at once.
	 */
	private static void executeLegacy(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		// A wheel helmet worn by the target may be knocked off by a sufficiently enchanted weapon
		if ((MahoragaModModItems.WHEEL_HELMET.get() == (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_())
				&& (3 <= (sourceentity instanceof LivingEntity _entGetHandItem ? _entGetHandItem.m_21205_() : ItemStack.f_41583_)
						.getEnchantmentLevel(Enchantments.f_44978_)
						&& (EnchantmentHelper.m_44843_(Enchantments.f_44978_,
								sourceentity instanceof LivingEntity _entGetHandItem ? _entGetHandItem.m_21205_() : ItemStack.f_41583_) != 0
								&& Items.f_42393_ == (sourceentity instanceof LivingEntity _entGetHandItem ? _entGetHandItem.m_21205_() : ItemStack.f_41583_)
										.m_41720_())))
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1,
					15 - (sourceentity instanceof LivingEntity _entGetHandItem ? _entGetHandItem.m_21205_() : ItemStack.f_41583_)
							.getEnchantmentLevel(Enchantments.f_44978_))) {
				{
					// Reached only when the roll returns 1. The roll's upper bound is 15 minus the
					// weapon's f_44978_ level, so level 3 rolls up to 12 and level 5 up to 10,
					// making a knock-off likelier as the level climbs.
					Entity _ent = entity;
					// Players have index 3 of their armour list written directly, followed by
					// m_6596_ on the inventory; other living targets go through m_8061_ on
					// EquipmentSlot.HEAD. Either way the head slot ends up holding a new stack of
					// f_50016_.
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(Blocks.f_50016_));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50016_));
					}
				}
				// The dropped helmet is a new stack, not the worn one, so tag data on the old
				// helmet, such as the geckoAnim key set further down, is not carried over. The
				// drop happens only when world is a ServerLevel.
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							new ItemStack(MahoragaModModItems.WHEEL_HELMET.get()));
					entityToSpawn.m_32010_(123);
					_level.m_7967_(entityToSpawn);
				}
			}
		// The attacker wears the wheel helmet: adapt against the target's armour
		if (MahoragaModModItems.WHEEL_HELMET.get() == (sourceentity instanceof LivingEntity _entGetArmor
				? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
				: ItemStack.f_41583_).m_41720_()) {
			// Adaptation only accumulates against targets whose armour reading is 16 or more.
			// Below that the tier ladder is skipped, but the effect handling further down still
			// runs.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) >= 16) {
				// The tiers form one else-if ladder on armouradaptSPEC as it stood before this
				// hit: below 1 it is seeded, below 400 it only accumulates, below 1800 and 4050 it
				// accumulates and adds bonus damage, and from 4050 it keeps growing with the
				// largest bonus. Reads fall back to a new PlayerVariables when the attacker lacks
				// the capability, while writes use ifPresent, so such an attacker keeps nothing
				// between hits.
				if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC < 1) {
					{
						// First contact only seeds the counter at 1 and announces the start. The
						// target's armour is not added on this hit.
						double _setval = 1.0;
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.armouradaptSPEC = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Messages go only to player attackers on the server side; other wearers still
					// adapt, but silently.
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Adaptation initiated for armour defence! The process seems to work differently (and slower) to most others..."), (false));
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC < 400) {
					{
						// Adds the target's armour reading to the counter and rounds the sum. With
						// armour 20 and a start of 1, the counter reads 21, 41 and so on, and
						// first passes 400 on the twentieth such hit (1 + 20 × 20 = 401).
						double _setval = (double) Math
								.round((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + ((MahoragaModModVariables.PlayerVariables) sourceentity
										.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC);
						// Each write assigns the field and then calls syncPlayerVariables on the
						// attacker inside the same ifPresent callback.
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.armouradaptSPEC = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Re-reads the counter after the write, so the message, animation and sound
					// fire on the very hit that crosses 400. They fire only once, because later
					// hits fall into the next branch of the ladder.
					if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 400) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 1 gained against armour defence!"), (false));
						// Sets the geckoAnim tag to rotate on the worn helmet's stack, but only
						// when its item is a WheelItem that also implements GeoItem. The same
						// block repeats at every tier change and effect strip.
						if (
								(

										(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
												.m_41720_()

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41784_().m_128359_("geckoAnim", "rotate");
						}
						// A server level plays the wheelturn sound at the attacker's block
						// position with no excluded player. A client level plays it locally
						// instead. The sound is looked up from the Forge registry by key each
						// time.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level
										.m_5594_(null,
												BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
												(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC < 1800) {
					// Band from 400 up to 1800. After a delay of 10 through queueServerWork, the
					// target is hurt again for the smaller of the original amount and armour / 20.
					// For example, armour 20 caps the bonus at 1, so a light hit of 0.5 still adds
					// only 0.5.
					MahoragaModMod.queueServerWork(10, () -> {
						// The DamageSource is built from a DamageTypes.f_286979_ holder alone, so
						// it names no attacking entity. The lambda reads the target's armour when
						// it runs, not when it is queued.
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) Math
								.min(amount, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / 20));
					});
					{
						// Accumulates the same way as the band below, after the bonus hit has been
						// queued. Reaching 1800 triggers the second message along with the
						// animation and sound.
						double _setval = (double) Math.round((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
								+ ((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC);
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.armouradaptSPEC = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 1800) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Adaptation 2 gained against armour defence!"), (false));
						if (
								(

										(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
												.m_41720_()

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level
										.m_5594_(null,
												BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
												(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC < 4050) {
					// Band from 1800 up to 4050. The divisor drops to 14, which raises the cap on
					// the bonus: armour 28 allows up to 2.
					MahoragaModMod.queueServerWork(10, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) Math
								.min(amount, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / 14));
					});
					{
						double _setval = (double) Math.round((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
								+ ((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC);
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.armouradaptSPEC = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// Crossing 4050 sends the last tier message. From the next hit on, the
					// open-ended branch below takes over.
					if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 4050) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Maximum adaptation gained against armour defence!"), (false));
						if (
								(

										(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
												.m_41720_()

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41784_().m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level
										.m_5594_(null,
												BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
												(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
												SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 4050) {
					{
						// At 4050 and beyond the counter keeps rising with no upper limit and no
						// further message is sent.
						double _setval = (double) Math
								.round((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + ((MahoragaModModVariables.PlayerVariables) sourceentity
										.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC);
						sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.armouradaptSPEC = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
					// The largest bonus uses divisor 8, so armour 24 allows up to 3. It is still
					// capped by this hit's amount.
					MahoragaModMod.queueServerWork(10, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) Math
								.min(amount, (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / 8));
					});
				}
			}
			// Once adapted, the target's protective effect is stripped or bypassed depending on its amplifier
			if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 400
					&& ((entity instanceof LivingEntity _livEntEffect && _livEntEffect.m_21023_(MobEffects.f_19606_)))) {
				// Reached when the counter, including any update this hit made, is 400 or more and
				// the target is under f_19606_. The chain tests amplifiers from 0 upward, each
				// step needing a higher counter, and the first match wins. With counter 5000 and
				// amplifier 2, the first two steps fail on the amplifier and the third matches,
				// giving amount / 4 rather than the full amount. An amplifier of 5 or more matches
				// no step.
				if (0 >= (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19606_)
						? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_()
						: 0)) {
					// Amplifier 0 is removed outright once the counter reaches 400.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19606_);
					if (
							(

									(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
											.m_41720_()

							)instanceof WheelItem _wheelItem &&

							(

									_wheelItem
							)instanceof GeoItem) {
						(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 800 && 1 >= (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21023_(MobEffects.f_19606_) ? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_() : 0
								: 0)) {
					// Amplifier up to 1 is removed outright once the counter reaches 800.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19606_);
					if (
							(

									(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
											.m_41720_()

							)instanceof WheelItem _wheelItem &&

							(

									_wheelItem
							)instanceof GeoItem) {
						(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 1600 && 2 >= (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21023_(MobEffects.f_19606_) ? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_() : 0
								: 0)) {
					// From 1600, an amplifier up to 2 is not removed. Instead, a quarter of this
					// hit's amount is dealt again after a delay of 10. The animation and sound sit
					// inside the queued task, so they play when the extra damage lands.
					MahoragaModMod.queueServerWork(10, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) (amount / 4));
						// The helmet is looked up again when the task runs, so if the attacker no
						// longer wears a wheel item by then, no animation tag is set.
						Item helmetItem = (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_();
						if (
								(

										helmetItem

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 2400 && 3 >= (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21023_(MobEffects.f_19606_) ? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_() : 0
								: 0)) {
					// From 2400, an amplifier up to 3 is answered with half this hit's amount as a
					// delayed second hit.
					MahoragaModMod.queueServerWork(10, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) (amount / 2));
						Item helmetItem = (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_();
						if (
								(

										helmetItem

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				} else if (((MahoragaModModVariables.PlayerVariables) sourceentity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).armouradaptSPEC >= 4050 && 4 >= (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21023_(MobEffects.f_19606_) ? _livEnt.m_21124_(MobEffects.f_19606_).m_19564_() : 0
								: 0)) {
					// From 4050, an amplifier up to 4 is answered with the full amount again after
					// the delay.
					MahoragaModMod.queueServerWork(10, () -> {
						entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_)), (float) amount);
						Item helmetItem = (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_();
						if (
								(

										helmetItem

								)instanceof WheelItem _wheelItem &&

								(

										_wheelItem
								)instanceof GeoItem) {
							(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
									.m_128359_("geckoAnim", "rotate");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
										(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("mahoraga_mod:wheelturn")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt
					&& (_livEnt.m_21023_(MobEffects.f_19606_) && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10))
					&& (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_()))) {
				// Fallback when the counter is below 400 and the target has f_19606_. A
				// server-side player attacker gets a hint when a roll between 1 and 10 comes up 1.
				// The message is sent with true as the second argument, unlike the tier messages.
				_player.m_5661_(Component.m_237113_("Sophisticated Defensive Magic detected! Physical armour adaptation required..."), (true));
			}
		}
	}

	/**
	 * Unpacks the event: level and target come from event.getEntity(), the attacker from the
	 * damage source's m_7639_, and the amount is widened to double.
	 */
	private static void onEntityAttackedLegacy(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Every event-driven and external call passes through here. When
	 * MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure returns true for the target,
	 * neither the knock-off check nor the adaptation runs.
	 */
	private static void execute(Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		executeLegacy(event, world, entity, sourceentity, amount);
	}
}
