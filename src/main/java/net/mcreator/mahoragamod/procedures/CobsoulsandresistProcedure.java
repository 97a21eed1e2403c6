/*
 * Applies adaptation-based resistances to one entity per call, reading counters such as
 * sweetberryadapt, starveadapt, drownadapt, lavaadapt, onfireadapt, inwalladapt, infireadapt,
 * freezeadapt and newdarkadapt from the MahoragaModModVariables player-variables capability.
 * execute is the entry point: it consults MahoragaMobWheelBuffGuard and then runs executeLegacy.
 * executeLegacy walks a fixed series of independent checks from top to bottom, each comparing
 * nearby blocks or the entity's state against one counter's thresholds. A met threshold typically
 * applies short MobEffectInstances, removes or replaces blocks, sets a geckoAnim tag on a
 * WheelItem helmet and plays the mahoraga_mod:wheelturn sound. Only sweetberryadapt and
 * newdarkadapt are written here, through ifPresent followed by syncPlayerVariables, so an entity
 * without the capability reads a fresh PlayerVariables each time and nothing is stored for it.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.MahoragaModMod;
import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Holds only static methods and keeps no fields, so every value it compares lives in the entity's
 * capability or in the world, and each call sees whatever earlier calls wrote there.
 */
public class CobsoulsandresistProcedure {
	/**
	 * Runs every check for one entity without the MahoragaMobWheelBuffGuard test that execute
	 * performs, so any entity passed here goes through all checks. It returns early only on a null
	 * entity. The checks are separate if statements, so several can fire in one call and their
	 * effects and block changes stack. Each check re-reads the capability through orElse, so a
	 * counter raised earlier in the same call is seen by later checks, as the darkness tiers at
	 * the end do.
	 */
	public static void executeLegacy(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// First check: Blocks.f_50033_ in the entity's own cell or in the cell one above it, so it
		// reacts whether the block sits at foot or head height. Both branches key off
		// sweetberryadapt, the same counter that the Blocks.f_50685_ check and the footing checks
		// further down compare against.
		if (Blocks.f_50033_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()))).m_60734_()
				|| Blocks.f_50033_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_()) {
			// At 50000 or more the blocks are removed. Below that, the else branch applies a
			// weaker hold and counts one more exposure. Example: a counter of 49999 takes the else
			// branch and becomes 50000, so the next call with the block present takes this branch.
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt >= 50000) {
				// Five ticks at amplifier 9, with ambient and visible both false. It is added only
				// to a LivingEntity whose level returns false from m_5776_.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 9, (false), (false)));
				// Scans the six cells one step away along each Direction from the entity's
				// position and clears any that hold Blocks.f_50033_, so adjacent blocks go too,
				// not only the ones the entity overlaps.
				for (Direction direction : Direction.values()) {
					if (Blocks.f_50033_ == world.m_8055_(BlockPos.m_274561_((direction.m_122429_() + (entity.m_20185_())),
							(direction.m_122430_() + (entity.m_20186_())), (direction.m_122431_() + (entity.m_20189_())))).m_60734_()) {
						{
							// Each matching neighbour is replaced in four steps. The block
							// entity's tag is saved, the block entity is passed to m_7651_, the
							// block is set to the default state of Blocks.f_50016_, and the saved
							// tag is loaded into whatever block entity exists at that position
							// afterwards. Any exception while loading is swallowed, leaving that
							// block entity as it was created.
							BlockPos _bp = BlockPos.m_274561_((direction.m_122429_() + (entity.m_20185_())),
									(direction.m_122430_() + (entity.m_20186_())), (direction.m_122431_() + (entity.m_20189_())));
							BlockState _bs = Blocks.f_50016_.m_49966_();
							BlockEntity _be = world.m_7702_(_bp);
							// Stays null when the cell has no block entity, which turns the
							// restore step below into a no-op.
							CompoundTag _bnbt = null;
							if (_be != null) {
								_bnbt = _be.m_187480_();
								_be.m_7651_();
							}
							// Flag 3 is the value passed to m_7731_ for every block change made in
							// this method.
							world.m_7731_(_bp, _bs, 3);
							// The restore runs only when a tag was saved and a block entity is
							// present after the replacement; either one missing skips it.
							if (_bnbt != null) {
								_be = world.m_7702_(_bp);
								if (_be != null) {
									try {
										_be.m_142466_(_bnbt);
									} catch (Exception ignored) {
									}
								}
							}
						}
					}
				}
				// Repeats the removal for the cell one above the entity, with the same
				// block-entity handling. It is followed by the helmet tag and the wheelturn sound.
				if (Blocks.f_50033_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()))).m_60734_()) {
					{
						BlockPos _bp = BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()));
						BlockState _bs = Blocks.f_50016_.m_49966_();
						BlockEntity _be = world.m_7702_(_bp);
						CompoundTag _bnbt = null;
						if (_be != null) {
							_bnbt = _be.m_187480_();
							_be.m_7651_();
						}
						world.m_7731_(_bp, _bs, 3);
						if (_bnbt != null) {
							_be = world.m_7702_(_bp);
							if (_be != null) {
								try {
									_be.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						}
					}
					// Reads the head-slot stack, falling back to ItemStack.f_41583_ for entities
					// that are not a LivingEntity. When the stack's item is a WheelItem that also
					// implements GeckoLib's GeoItem, the string "rotate" is stored under
					// "geckoAnim" in the tag obtained through m_41784_. The slot is read a second
					// time for the write, so both reads refer to the slot's current stack. The
					// same pattern recurs wherever a threshold fires below.
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					// This sound pattern is used throughout. When m_5776_ on the level is false,
					// mahoraga_mod:wheelturn goes through m_5594_ with a null player at the
					// entity's block position. Otherwise it goes through m_7785_ at the exact
					// coordinates. Both use volume 1, pitch 1 and SoundSource.PLAYERS, and the
					// event is looked up in ForgeRegistries.SOUND_EVENTS on each call.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				// The entity's own cell is not among the six Direction offsets, so it is cleared
				// here with the same block-entity handling and followed by the same cue.
				if (Blocks.f_50033_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_()) {
					{
						BlockPos _bp = BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()));
						BlockState _bs = Blocks.f_50016_.m_49966_();
						BlockEntity _be = world.m_7702_(_bp);
						CompoundTag _bnbt = null;
						if (_be != null) {
							_bnbt = _be.m_187480_();
							_be.m_7651_();
						}
						world.m_7731_(_bp, _bs, 3);
						if (_bnbt != null) {
							_be = world.m_7702_(_bp);
							if (_be != null) {
								try {
									_be.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						}
					}
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
			} else {
				// Below 50000 the entity gets a weaker five-tick effect at amplifier 2, and then
				// the exposure counter is advanced.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, (false), (false)));
				// A counter of 1 or more is incremented by one. Anything lower, including 0 or a
				// negative or fractional value under 1, is set to exactly 1 and the chat line is
				// sent, so the message accompanies only the first counted exposure. Example: 0
				// becomes 1 with the message, then 1 becomes 2 silently.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt >= 1) {
					{
						// The new value is computed from the orElse read before ifPresent, so for
						// an entity without the capability the sum is computed but never stored.
						double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt + 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							// The write and the syncPlayerVariables call both sit inside
							// ifPresent, so they happen together and only for entities that carry
							// the capability.
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						double _setval = 1;
						entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sweetberryadapt = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The notice goes only to a Player, and only when m_5776_ on its level is
					// false.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(
								"Substance similarity to sweetberry bush slowing phenomenon detected. Inferentially adapting to sweetberry damage..."),
								(false));
				}
			}
		}
		// Second block check: Blocks.f_50685_ in the entity's cell or the cell above, using a
		// higher threshold of 120000 on the same sweetberryadapt counter. This branch does not
		// change the counter, so within this method progress toward 120000 comes only from the
		// Blocks.f_50033_ branch above.
		if (Blocks.f_50685_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()))).m_60734_()
				|| Blocks.f_50685_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_()) {
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt >= 120000) {
				// Same five-tick effect at amplifier 9 as in the first block check.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 9, (false), (false)));
				// Neighbours holding Blocks.f_50685_ are set straight to the default state of
				// Blocks.f_50016_. Unlike the first check, no block entity tag is saved or
				// restored, and no sound plays in this branch.
				for (Direction direction : Direction.values()) {
					if (Blocks.f_50685_ == world.m_8055_(BlockPos.m_274561_((direction.m_122429_() + (entity.m_20185_())),
							(direction.m_122430_() + (entity.m_20186_())), (direction.m_122431_() + (entity.m_20189_())))).m_60734_()) {
						world.m_7731_(BlockPos.m_274561_((direction.m_122429_() + (entity.m_20185_())),
								(direction.m_122430_() + (entity.m_20186_())), (direction.m_122431_() + (entity.m_20189_()))),
								Blocks.f_50016_.m_49966_(), 3);
					}
				}
				// The entity's own cell is not covered by the Direction loop, so it is cleared
				// here, and the cell above is tested after it.
				if (Blocks.f_50685_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_())
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), Blocks.f_50016_.m_49966_(), 3);
				if (Blocks.f_50685_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()))).m_60734_())
					world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_())), Blocks.f_50016_.m_49966_(),
							3);
			} else {
				// Below 120000 the entity gets the amplifier 2 effect and the helmet tag, but no
				// sound and no counter change.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			}
		}
		// Food check: for a player this reads the integer from m_36324_().m_38702_(). Any other
		// entity yields 0, which passes the test of 6 or less, so non-players always enter this
		// block and are sorted by their starveadapt value.
		if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) <= 6) {
			// Exactly 0 is the only value below 120000 with a branch of its own. A value such as 5
			// or 119999 matches none of the branches, and nothing happens.
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt == 0) {
				// Mth.m_216271_ draws an integer from 1 to 480 from a new RandomSource. Matching
				// the single value 123 fires on average once in 480 calls.
				if (123 == Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (480))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
					// After the cue, m_6469_ is called with an amount of -0.01 and a DamageSource
					// built from DamageTypes.f_268441_, which is looked up in the registry reached
					// through world.m_9598_().
					entity.m_6469_(new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268441_)), (float) -0.01);
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 120000
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt < 150000) {
				// The tiers write through m_38705_: from 120000 up to 150000 it writes 7, then 12
				// up to 480000, 16 up to 1000000, and 20 from there on. Example: starveadapt
				// 500000 falls in the third tier and writes 16. Non-players skip the write but
				// still get the helmet tag and the sound.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) (7));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 150000
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt < 480000) {
				// Each lower bound is inclusive and each upper bound exclusive, so exactly 150000
				// lands in this tier and not in the one before.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) (12));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 480000
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt < 1000000) {
				// Exactly 480000 lands here; 999999 is the highest value in this tier.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) (16));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).starveadapt >= 1000000) {
				// This tier has no upper bound, so every value from 1000000 up writes 20.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) (20));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			}
		}

		// Soul sand is only checked when the entity is not standing on soul soil
		if (Blocks.f_50136_ != world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_()))).m_60734_()
				&& Blocks.f_50136_ != world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_()))).m_60734_()) {
			// Reached only when neither footing sample, taken at y - 0.5 and at y - 1, is
			// Blocks.f_50136_. Either sample matching Blocks.f_50135_ triggers the effect. The
			// 75000 threshold is again on sweetberryadapt.
			if (Blocks.f_50135_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_()))).m_60734_()
					|| Blocks.f_50135_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_()))).m_60734_()) {
				// Below 75000 the effect is deferred: MahoragaModMod.queueServerWork receives a
				// delay of 150 and a lambda that re-reads both samples when it runs. An entity
				// that has stepped off the block by then gets nothing.
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt < 75000) {
					MahoragaModMod.queueServerWork(150, () -> {
						if (Blocks.f_50135_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_())))
								.m_60734_()
								|| Blocks.f_50135_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_())))
										.m_60734_()) {
							// Three ticks at amplifier 4, applied only if the entity is still on
							// Blocks.f_50135_ when the deferred lambda runs.
							if (entity instanceof LivingEntity _entity6 && !_entity6.m_9236_().m_5776_())
								_entity6.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3, 4, (false), (false)));
							if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
									.m_41720_() instanceof WheelItem armor && armor instanceof GeoItem) {
								(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
										.m_128359_("geckoAnim", "rotate");
							}
						}
					});
				} else {
					// At 75000 or more the amplifier 8 effect is applied at once, with no delay
					// and no re-check of the footing.
					if (entity instanceof LivingEntity _entity6 && !_entity6.m_9236_().m_5776_())
						_entity6.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3, 8, (false), (false)));
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
				}
			}
		} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MahoragaModModVariables.PlayerVariables())).sweetberryadapt < 75000) {
			// This branch is reached when a footing sample is Blocks.f_50136_ and the counter is
			// below 75000. The deferred lambda re-checks for Blocks.f_50136_ rather than
			// Blocks.f_50135_ and applies three ticks at amplifier 2.
			MahoragaModMod.queueServerWork(150, () -> {
				if (Blocks.f_50136_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_())))
						.m_60734_()
						|| Blocks.f_50136_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_())))
								.m_60734_()) {
					if (entity instanceof LivingEntity _entity6 && !_entity6.m_9236_().m_5776_())
						_entity6.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3, 2, (false), (false)));
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
							.m_41720_() instanceof WheelItem armor && armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
				}
			});
		} else {
			// Reached when a footing sample is Blocks.f_50136_ and sweetberryadapt is 75000 or
			// more: three ticks at amplifier 6 are applied at once, with no delay.
			if (entity instanceof LivingEntity _entity6 && !_entity6.m_9236_().m_5776_())
				_entity6.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3, 6, (false), (false)));
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
					&& armor instanceof GeoItem) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("geckoAnim", "rotate");
			}
		}
		// Water check on entity.m_20071_(). The else-if chain tests drownadapt from the highest
		// threshold down (480000, 120000, 48000, 12000, 3600, 600), so only the first match
		// applies and values below 600 get nothing. Example: 50000 fails the first two thresholds
		// and matches 48000.
		if (entity.m_20071_()) {
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 480000) {
				// The helmet tag and the sound fire only when the entity lacks
				// MobEffects.f_19608_. That effect is then applied for 333 ticks, so the cue marks
				// the calls on which it was absent beforehand.
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19608_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				// The top tier grants four 333-tick effects and two 2-tick ones. The 120000 tier
				// below grants the same first three 333-tick effects, drops the two short ones,
				// and uses amplifier 0 instead of 1 for MobEffects.f_19596_.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 333, 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 333, 5, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 333, 1, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2, 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 2, 1, (false), (false)));
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 120000) {
				// The cue is gated on MobEffects.f_19608_ being absent, the same as in the top
				// tier.
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19608_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 333, 0, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 333, 5, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 333, 0, (false), (false)));
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 48000) {
				// From 48000 down, the cue gate and the single effect granted switch to
				// MobEffects.f_19593_. Its amplifier falls by one per tier: 3 at 48000, 2 at
				// 12000, 1 at 3600 and 0 at 600.
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19593_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 3, (false), (false)));
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 12000) {
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19593_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 2, (false), (false)));
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 3600) {
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19593_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 1, (false), (false)));
			} else if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).drownadapt >= 600) {
				if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19593_))) {
					if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
							&& armor instanceof GeoItem) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
								.m_128359_("geckoAnim", "rotate");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1,
									1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 333, 0, (false), (false)));
			}
		}
		// Lava check: entity.m_20077_() together with lavaadapt of 120000 or more. The cue and a
		// 1280-tick MobEffects.f_19607_ are given only while that effect is missing, so the long
		// effect is not re-applied while it is active. The three-tick MobEffects.f_19596_ at
		// amplifier 7 below is applied on every call that passes this test.
		if (entity.m_20077_() && (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MahoragaModModVariables.PlayerVariables())).lavaadapt >= 120000) {
			if (!(entity instanceof LivingEntity _livEntity && _livEntity.m_21023_(MobEffects.f_19607_))) {
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1280, 0, (false), (false)));
			}
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3, 7, (false), (false)));
		}
		// Fire check on entity.m_6060_() with onfireadapt of 120000 or more. It sets the helmet
		// tag and calls entity.m_20095_(), and plays no sound.
		if (entity.m_6060_() && (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MahoragaModModVariables.PlayerVariables())).onfireadapt >= 120000) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
					&& armor instanceof GeoItem) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("geckoAnim", "rotate");
			}
			entity.m_20095_();
		}
		// In-wall check on entity.m_5830_() with inwalladapt of 120000 or more. After the cue, the
		// cell at height m_20186_() plus m_20206_() is handled: its state is passed to
		// Block.m_49892_ with a null last argument, and then the cell is passed to world.m_46961_
		// with false.
		if (entity.m_5830_() && (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MahoragaModModVariables.PlayerVariables())).inwalladapt >= 120000) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
					&& armor instanceof GeoItem) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("geckoAnim", "rotate");
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
							false);
				}
			}
			{
				// The same coordinates are built twice, once into _pos and once inline for
				// Block.m_49892_; both name one cell.
				BlockPos _pos = BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + entity.m_20206_()), (entity.m_20189_()));
				Block.m_49892_(world.m_8055_(_pos), world,
						BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() + entity.m_20206_()), (entity.m_20189_())), null);
				world.m_46961_(_pos, false);
			}
		}
		// Blocks.f_50083_ or Blocks.f_50084_ in the entity's own cell is set to the default state
		// of Blocks.f_50016_ once infireadapt reaches 120000. No block entity data is carried
		// over.
		if ((world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_() == Blocks.f_50083_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()))).m_60734_() == Blocks.f_50084_)
				&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt >= 120000) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
					&& armor instanceof GeoItem) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("geckoAnim", "rotate");
			}
			world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())), Blocks.f_50016_.m_49966_(), 3);
		}
		// The cell above is tested separately from the entity's own cell, so both can be cleared
		// in the same call.
		if ((world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (1 + (entity.m_20186_())), (entity.m_20189_()))).m_60734_() == Blocks.f_50083_
				|| world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (1 + (entity.m_20186_())), (entity.m_20189_()))).m_60734_() == Blocks.f_50084_)
				&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).infireadapt >= 120000) {
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
					&& armor instanceof GeoItem) {
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("geckoAnim", "rotate");
			}
			world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (1 + (entity.m_20186_())), (entity.m_20189_())), Blocks.f_50016_.m_49966_(), 3);
		}
		// Footing check for Blocks.f_152499_ at y - 0.5 and at y - 1, with freezeadapt of 120000
		// or more. At most one cell is converted per call: the y - 0.5 sample is tried first, and
		// the y - 1 sample only when the first does not match.
		if ((Blocks.f_152499_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_()))).m_60734_()
				|| Blocks.f_152499_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_()))).m_60734_())
				&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MahoragaModModVariables.PlayerVariables())).freezeadapt >= 120000) {
			if (Blocks.f_152499_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_()))).m_60734_()) {
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				// The matched cell becomes the default state of Blocks.f_50127_. Here the sound
				// plays after the block change, while the helmet tag is set before it.
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 0.5), (entity.m_20189_())), Blocks.f_50127_.m_49966_(), 3);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			} else if (Blocks.f_152499_ == world.m_8055_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_()))).m_60734_()) {
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
				// Fallback for the y - 1 sample, with the same replacement and sound as the y -
				// 0.5 case.
				world.m_7731_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_())), Blocks.f_50127_.m_49966_(), 3);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mahoraga_mod:wheelturn")), SoundSource.PLAYERS, 1, 1,
								false);
					}
				}
			}
		}
		// This does not depend on any block: with freezeadapt at 120000 or more, entity.m_146917_
		// is called with 0 on every call.
		if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()))
				.freezeadapt >= 120000) {
			entity.m_146917_(0);
		}
		// Darkness check: a value of 8 or less from world.m_46803_ at the entity's cell enters
		// this block. newdarkadapt grows by 0.5 per call while below 150000, so it stops at
		// 150000: 149999.5 becomes 150000 and is then left alone. Starting from 0, reaching 120000
		// takes 240000 qualifying calls.
		if (8 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))) {
			if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt < 150000) {
				{
					// Computed from the orElse read, so for an entity without the capability the
					// ifPresent write is skipped and the sum is discarded.
					double _setval = (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt + 0.5;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.newdarkadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Each tier pairs a darker light requirement with a lower counter threshold: up to 8
			// needs 120000, up to 6 needs 48000, up to 4 needs 12000, up to 2 needs 3600, and 0 or
			// less needs 600. The first pair that holds wins, and every tier grants the same
			// 300-tick MobEffects.f_19611_ and the helmet tag, with no sound. Example: light 3
			// with a counter of 20000 fails the first two pairs and matches the third.
			if (8 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt >= 120000) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			} else if (6 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt >= 48000) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			} else if (4 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt >= 12000) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			} else if (2 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt >= 3600) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			} else if (0 >= world.m_46803_(BlockPos.m_274561_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())))
					&& (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MahoragaModModVariables.PlayerVariables())).newdarkadapt >= 600) {
				// Last tier: only a reading of 0 or less qualifies, and a counter of 600 is enough
				// there.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, (false), (false)));
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() instanceof WheelItem armor
						&& armor instanceof GeoItem) {
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("geckoAnim", "rotate");
				}
			}
		}
	}

	/**
	 * Returns without doing anything when
	 * MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity) is true; otherwise it
	 * runs every check in executeLegacy. The guard is called before executeLegacy's null test, so
	 * it receives the entity exactly as passed in.
	 */
	public static void execute(LevelAccessor accessor, Entity entity) {
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		executeLegacy(accessor, entity);
	}
}
