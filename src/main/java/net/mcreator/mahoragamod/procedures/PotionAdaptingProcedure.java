/*
 * Reacts to an entity wearing WHEEL_HELMET in its head slot. It first checks a starveadapt
 * condition, then checks eleven listed MobEffects one by one. For each effect the entity has, a
 * random draw is compared with the stored potionDEFadapt value. On success it plays the wheelturn
 * sound, sets a rotate animation tag on the head stack and calls m_21195_ with that effect; on
 * failure it adds to potionDEFadapt and syncs the capability. All state lives in the
 * PLAYER_VARIABLES_CAPABILITY data and the head stack's tag, and callers go through execute, which
 * asks MahoragaMobWheelBuffGuard first.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Holds only static methods and no fields, so every call works from the entity's capability and
 * equipment as they are at that moment.
 */
public class PotionAdaptingProcedure {

	/**
	 * Runs the whole check once per call and has no other guard; a null entity returns at once.
	 * Everything after the null test sits inside the helmet test, so nothing changes for an entity
	 * whose head item is not WHEEL_HELMET. Entities that are not LivingEntity are given
	 * ItemStack.f_41583_ in place of a head-slot stack.
	 */
	public static void executeLegacy(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double amp = 0;
		double length = 0;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == MahoragaModModItems.WHEEL_HELMET.get()) {
			// Needs both starveadapt of at least 150000 and a value of 6 or less from
			// m_36324_().m_38702_(). Non-players read that value as 0, so for them only the
			// starveadapt test matters. For example, starveadapt 150000 with a value of 6 passes,
			// while a value of 7 fails. Nothing here lowers starveadapt, so the branch can fire on
			// every call while both hold. When the capability is missing, a default
			// PlayerVariables is read in its place.
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 150000 && 6 >= (entity instanceof Player _plrHas ? _plrHas.m_36324_().m_38702_() : 0)) {
				// Sound is only played when the world is a Level. m_5776_ picks the call: m_5594_
				// with a null player and the entity's block position, or m_7785_ with its exact
				// coordinates and a false flag. Both use the wheelturn sound event at volume 1 and
				// pitch 1 under SoundSource.PLAYERS.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
				// Writes geckoAnim = rotate into the tag that m_41784_ returns for the head stack.
				// This only happens when that stack's item is a WheelItem that also implements
				// GeoItem.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
						&& _item instanceof GeoItem))
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
				// Passes 20 to m_38705_ on the player's m_36324_() object. Non-player entities
				// skip this step but still get the sound and the tag above.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_(20);
			}
			// First of eleven effect blocks, each with the same shape: check that the effect is
			// present, roll against potionDEFadapt, then react or accumulate. All eleven read and
			// write the one potionDEFadapt field, so there is no separate counter per effect.
			if (entity instanceof LivingEntity _livEnt10 && _livEnt10.m_21023_(MobEffects.f_19594_)) {
				// A new RandomSource is made for each roll and passed with bounds 0 and 1200000.
				// The roll succeeds when potionDEFadapt is at least the drawn number, so a stored
				// value of 1200000 or more meets any draw within those bounds. Success leaves
				// potionDEFadapt unchanged.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					// On success the same effect constant that passed the presence test is passed
					// to m_21195_, after the sound and the animation tag.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19594_);
				} else {
					{
						// Failure raises potionDEFadapt by |m_19564_ of this effect's instance| +
						// 1. Example: m_19564_ returns 2 and the stored value is 10, so the new
						// value is 2 + 1 + 10 = 13. A negative value such as -1 still adds 1 + 1 =
						// 2. The 0 fallback only applies if the effect is gone, which the outer
						// presence test rules out for this call.
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19594_) ? _livEnt.m_21124_(MobEffects.f_19594_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						// The write happens only when the capability is present, whereas the read
						// above falls back to a default object. So an entity without the
						// capability never accumulates anything. syncPlayerVariables runs right
						// after each write, so a call with several failed rolls syncs several
						// times.
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Blocks run in order within one call, so a failed roll in the block above has already
			// raised potionDEFadapt before this block's roll. This makes later effects slightly
			// likelier to succeed in the same call.
			if (entity instanceof LivingEntity _livEnt20 && _livEnt20.m_21023_(MobEffects.f_19610_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19610_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19610_) ? _livEnt.m_21124_(MobEffects.f_19610_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Each present effect gets its own independent draw. With two effects present, one can
			// succeed while the other fails in the same call.
			if (entity instanceof LivingEntity _livEnt30 && _livEnt30.m_21023_(MobEffects.f_216964_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_216964_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_216964_) ? _livEnt.m_21124_(MobEffects.f_216964_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Whether this block runs depends only on its own effect. Calling m_21195_ for an
			// earlier effect does not skip or change this check.
			if (entity instanceof LivingEntity _livEnt40 && _livEnt40.m_21023_(MobEffects.f_19619_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19619_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19619_) ? _livEnt.m_21124_(MobEffects.f_19619_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The sound and the animation tag are repeated for every success. Two successful
			// blocks in one call play the sound twice and write the same tag twice.
			if (entity instanceof LivingEntity _livEnt50 && _livEnt50.m_21023_(MobEffects.f_19612_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19612_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19612_) ? _livEnt.m_21124_(MobEffects.f_19612_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// A failure here and a success in another block can happen in the same call, so
			// potionDEFadapt may rise even on a call where some effect was handled.
			if (entity instanceof LivingEntity _livEnt60 && _livEnt60.m_21023_(MobEffects.f_19599_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19599_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19599_) ? _livEnt.m_21124_(MobEffects.f_19599_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Moving these blocks around changes the odds for the effects checked later, because
			// failed rolls earlier in the call raise the shared value first.
			if (entity instanceof LivingEntity _livEnt70 && _livEnt70.m_21023_(MobEffects.f_19604_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19604_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19604_) ? _livEnt.m_21124_(MobEffects.f_19604_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Each failed roll adds at least 1. So a potionDEFadapt starting at 0 can only meet a
			// draw above 0 after some failures have built it up.
			if (entity instanceof LivingEntity _livEnt80 && _livEnt80.m_21023_(MobEffects.f_19614_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19614_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19614_) ? _livEnt.m_21124_(MobEffects.f_19614_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The amount added on failure depends on this effect's own m_19564_ value. An instance
			// with a higher value raises potionDEFadapt faster than one with a lower value.
			if (entity instanceof LivingEntity _livEnt90 && _livEnt90.m_21023_(MobEffects.f_19597_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19597_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19597_) ? _livEnt.m_21124_(MobEffects.f_19597_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// When copying a block for a new effect, the same constant must appear in all four
			// places: the presence test, the m_21195_ call, and both the m_21023_ and m_21124_
			// calls inside the increment. Otherwise the block would react to or measure a
			// different effect.
			if (entity instanceof LivingEntity _livEnt100 && _livEnt100.m_21023_(MobEffects.f_19613_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19613_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19613_) ? _livEnt.m_21124_(MobEffects.f_19613_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Last effect block; the method returns after it without any result. The starveadapt
			// branch at the top is independent of these blocks and does not read or write
			// potionDEFadapt.
			if (entity instanceof LivingEntity _livEnt110 && _livEnt110.m_21023_(MobEffects.f_19615_)) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt >= Mth
						.m_216271_(RandomSource.m_216327_(), 0, 1200000)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem _item
							&& _item instanceof GeoItem))
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "rotate");
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MobEffects.f_19615_);
				} else {
					{
						double _setval = Math.abs((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19615_) ? _livEnt.m_21124_(MobEffects.f_19615_).m_19564_() : 0)) + 1
								+ (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).potionDEFadapt;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.potionDEFadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}

	/**
	 * Public entry point. executeLegacy runs only when
	 * MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure returns false for this entity;
	 * otherwise the call does nothing. The null check happens inside executeLegacy, after the
	 * guard has already been handed the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (!MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			executeLegacy(world, entity);
	}
}
