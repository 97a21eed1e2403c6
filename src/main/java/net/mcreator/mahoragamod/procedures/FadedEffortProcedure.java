/*
 * Applies death-time changes to a dying entity's wheel helmet and to the adaptation values in its
 * PLAYER_VARIABLES_CAPABILITY. onEntityDeath takes each LivingDeathEvent from the Forge bus and
 * forwards it through handleLivingDeath only when the entity's level returns false from m_5776_().
 * execute can also be called directly with no event. After the MahoragaMobWheelBuffGuard check,
 * applyFadedEffort runs a helmet stage governed by KEEP_GOLDEN_WHEEL. It then runs an adaptation
 * stage that applies only while KEEP_ADAPTATIONS_ON_DEATH is off. Capability writes go through
 * ifPresent, and each one is followed by syncPlayerVariables.
 */
package net.mcreator.mahoragamod.procedures;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;

@Mod.EventBusSubscriber
public class FadedEffortProcedure {
	/**
	 * Reached only from onEntityDeath after its side check. It supplies the dying entity's own
	 * m_9236_() level as the world, so the game-rule lookups in applyFadedEffort read the rules of
	 * the level the entity died in.
	 */
	private static void handleLivingDeath(LivingDeathEvent event) {
		// Repeats the caller's guard; a missing event or entity ends the call before the level is
		// read.
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry for callers without an event; it forwards a null event into the shared path, so both
	 * entry points run the same guard and the same two stages.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Shared gate for both entry points: when shouldSkipNonPlayerWheelProcedure reports true for
	 * the entity, nothing changes at all, neither the helmet nor any adaptation field.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (MahoragaMobWheelBuffGuard.shouldSkipNonPlayerWheelProcedure(entity))
			return;
		applyFadedEffort(event, world, entity);
	}

	/**
	 * Runs two stages in a fixed order. The helmet stage always runs and takes one of two
	 * branches; the adaptation stage runs afterwards only when KEEP_ADAPTATIONS_ON_DEATH is false.
	 * The adaptation stage does not touch potionOFFENCEadapt, so the 8888 or 0 written by the
	 * helmet stage stands even when every other adaptation is cleared.
	 */
	private static void applyFadedEffort(@Nullable Event event, LevelAccessor world, Entity entity) {
		// Direct callers of execute can pass null; this return comes before any equipment or
		// capability access on the entity.
		if (entity == null)
			return;
		// Both conditions must hold: the KEEP_GOLDEN_WHEEL rule read from the world's m_6106_()
		// data, and a WHEEL_HELMET in the HEAD slot. An entity that is not a LivingEntity has no
		// equipment slots, so ItemStack.f_41583_ is compared in place of a head item.
		if (world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.KEEP_GOLDEN_WHEEL)
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == MahoragaModModItems.WHEEL_HELMET.get()) {
			// This branch gives potionOFFENCEadapt 8888 while the else branch gives 0, so once
			// this method has run, an entity with the capability holds one of those two values in
			// that field.
			double _setval = (double) 8888;
			// The lambda captures _setval, which is effectively final; ifPresent skips both the
			// write and the sync for an entity that lacks the capability.
			entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.potionOFFENCEadapt = _setval;
				capability.syncPlayerVariables(entity);
			});
			// Players and other living entities hold the helmet in different places: a player's
			// head item is replaced through its inventory's f_35975_ list, any other LivingEntity
			// through m_8061_ on the HEAD slot.
			if (entity instanceof Player _player) {
				// Index 3 of f_35975_ is the entry overwritten here, with a stack built from
				// Blocks.f_50016_ taking the helmet's place.
				_player.m_150109_().f_35975_.set(3, new ItemStack(Blocks.f_50016_));
				// The inventory is marked changed with m_6596_ after the list entry is replaced,
				// since setting the list directly bypasses the inventory's own setters.
				_player.m_150109_().m_6596_();
			} else if (entity instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(Blocks.f_50016_));
		} else {
			{
				// Reached when the rule is off or no wheel helmet is worn: potionOFFENCEadapt is
				// reset to 0 before the inventory is scanned.
				double _setval = (double) 0;
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.potionOFFENCEadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A lambda cannot assign a local variable, so the handler is captured in an
				// AtomicReference. ITEM_HANDLER answers only while the entity is alive, so a dying
				// player's inventory is taken through the wrapper Forge gives a living one. The
				// reference stays null when a non-player has no handler, and the scan is skipped.
				final AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				if (entity instanceof Player _player)
					_iitemhandlerref.set(new PlayerInvWrapper(_player.m_150109_()));
				else
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					// Each slot from 0 to getSlots() - 1 is visited; the reference is read again
					// on every pass, but it holds the same handler throughout because it is set
					// only once above.
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx);
						// Only WHEEL_HELMET stacks with a non-zero f_44963_ level are edited;
						// other items and helmets without that enchantment are left untouched.
						// Example: a helmet at level 2 passes, a helmet at level 0 is skipped.
						if (itemstackiterator.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get() && EnchantmentHelper.m_44843_(Enchantments.f_44963_, itemstackiterator) != 0) {
							// The stack's enchantments are read into a map, the f_44963_ entry is
							// removed, and the remaining map is written back to the same stack, so
							// any other enchantments on the helmet are kept.
							Map<Enchantment, Integer> _enchantments = EnchantmentHelper.m_44831_(itemstackiterator);
							// The containsKey test means the stack is rewritten only when the map
							// really holds the entry; an empty or unrelated map leaves the stack
							// as it was.
							if (_enchantments.containsKey(Enchantments.f_44963_)) {
								_enchantments.remove(Enchantments.f_44963_);
								EnchantmentHelper.m_44865_(_enchantments, itemstackiterator);
							}
						}
					}
				}
			}
		}
		// While KEEP_ADAPTATIONS_ON_DEATH is true this whole stage is skipped and every field
		// keeps its value; otherwise each field below is rerolled or cleared, in source order,
		// with a separate sync after every write.
		if (!world.m_6106_().m_5470_().m_46207_(MahoragaModModGameRules.KEEP_ADAPTATIONS_ON_DEATH)) {
			// An adaptation of at least 1 survives death on a two-in-three roll and is then rerolled; otherwise it is reset to 0
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).handassaultadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				// Mth.m_216271_ draws an integer in an inclusive range, so (1, 2) is a fair coin.
				// Overall, for a handassaultadapt of 1 or more, one third of deaths give 1, one
				// third give a fresh value in 2..27, and one third give 0. The new value does not
				// depend on the old one: a 20 can come back as 3.
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.handassaultadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					// The range 2..27 gives 26 possible values; handassaultadapt is the only field
					// in this stage with this narrow range, the others use 2..500 apart from
					// generickilladapt, which scales from its old value.
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 27);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.handassaultadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Reached when handassaultadapt is below 1 or the first roll lands on 2.
					// Because the test is >= 1 on a double, a value such as 0.5 is cleared to 0
					// without any roll being drawn.
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.handassaultadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// The string fields are cleared to a single space rather than rolled, so
				// assaultadaptedlist is reset whatever it held before.
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.assaultadaptedlist = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// AdvancedAssaultAdaptlist is cleared the same way, with its own ifPresent and its
				// own sync.
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AdvancedAssaultAdaptlist = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// acquiredimmunity also returns to a single space on every death that reaches this
				// stage.
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.acquiredimmunity = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// L0customadapt through L5customadapt are six separate fields; each is cleared to
				// a single space and synced in turn, L0 first.
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L0customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L1customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L2customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L3customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L4customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = (" ");
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.L5customadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// newdarkadapt is cleared to 0 outright with no survival roll, unlike the numeric
				// fields that follow it.
				double _setval = (double) 0;
				entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.newdarkadapt = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// When anviladapt is at least 1, any roll other than 2 on 1..3 keeps it, and then a
			// coin flip picks either 1 or a new value in 2..500. Example: anviladapt 40, first
			// roll 3 (kept), coin 1, so it becomes a uniform draw such as 312. Without the
			// capability, the read falls back to a fresh PlayerVariables and nothing is written.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).anviladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				// The coin's 2 gives exactly 1; its 1 falls through to the range draw below.
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.anviladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					// The draw is an int in 2..500 widened to double, so the stored value is a
					// whole number and 499 results are possible.
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.anviladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Both a failed threshold and a first roll of 2 end here, so the field is
					// written as 0 even when it already held 0, and a sync is still sent.
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.anviladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// arrowadapt uses the same scheme. Trace: value 12, first roll 1 (not 2, so kept),
			// coin 2, so arrowadapt becomes exactly 1; had the coin shown 1, it would have been a
			// fresh draw from 2..500.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).arrowadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.arrowadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.arrowadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.arrowadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// For badrespawnadapt, the chance of ending at exactly 1 is 2/3 × 1/2 = 1/3, the same
			// as the chance of being cleared; any single value from 2 to 500 has a chance of 1/3 ×
			// 1/499.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).badrespawnadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.badrespawnadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.badrespawnadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.badrespawnadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The && short-circuits: when cactusadapt is under 1, no random number is drawn and
			// the else branch writes 0, which still triggers a sync.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).cactusadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cactusadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cactusadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cactusadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Trace for crammingadapt 250: first roll 2 sends it to the else branch, so it becomes
			// 0 however high it was; a large value gives no extra protection.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).crammingadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.crammingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.crammingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.crammingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// dragonbreathadapt is read through orElse on a new PlayerVariables, so an entity
			// without the capability is tested against that default instance, but none of the
			// writes below reach it.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).dragonbreathadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dragonbreathadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dragonbreathadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dragonbreathadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Every write in these blocks is followed by its own syncPlayerVariables call, so
			// drownadapt changing from 7 to 133 makes one sync call for this field alone, separate
			// from the calls for its neighbours.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).drownadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.drownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.drownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.drownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// A surviving value can rise as well as fall: dryoutadapt 3, first roll 1, coin 1,
			// then a draw of 420 leaves it at 420.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).dryoutadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dryoutadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dryoutadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dryoutadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The first roll is drawn afresh for explosionadapt; earlier fields have no bearing on
			// it, so one field can survive while the next is cleared on the same death.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).explosionadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.explosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.explosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.explosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// falladapt is a double, but only whole numbers are written back here: 0, 1, or an
			// integer from 2 to 500. A fractional value such as 4.5 ends as one of those.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).falladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.falladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.falladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.falladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// A field already at 1, as fallingblockadapt may be, stays at 1 only through the
			// coin's 2; otherwise it jumps into 2..500 or drops to 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).fallingblockadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingblockadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingblockadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingblockadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The 1..3 roll splits fallingstaladapt three ways: 1 or 3 keep it, 2 clears it.
			// Within a keep, coin 2 gives 1 and coin 1 gives a value in 2..500.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).fallingstaladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingstaladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingstaladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fallingstaladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Example with fireballadapt 0: the >= 1 test fails at once, no roll is made, and the
			// field is rewritten as 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).fireballadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// fireworkadapt takes the same 2..500 range; the int from m_216271_ is widened to
			// double, so it is stored exactly.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).fireworkadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireworkadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireworkadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.fireworkadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Negative values are handled like 0: flyintowalladapt -3 fails the >= 1 test and is
			// cleared to 0 without a roll.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).flyintowalladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyintowalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyintowalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.flyintowalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// For freezeadapt at 1 or more, the mean of 2..500 is 251, so the expected result is
			// 1/3 × 0 + 1/3 × 1 + 1/3 × 251 = 84, whatever the starting value.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).freezeadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.freezeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.freezeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.freezeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The fields from genericswordadapt down to genericadapt share this exact scheme and
			// range; generickilladapt, right after them, is the one that differs.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericswordadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericswordadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericswordadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericswordadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Trace: genericpickadapt 99, first roll 2, cleared to 0; with first roll 1 and coin 1
			// it would instead take a draw such as 57.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericpickadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericpickadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericpickadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericpickadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Only the branch taken performs a write, so genericshoveladapt is written once per
			// pass and synced once.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericshoveladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericshoveladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericshoveladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericshoveladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// generichoeadapt at 500 has no better odds than at 1: the threshold is simply >= 1,
			// and every qualifying value gets the same spread of outcomes.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generichoeadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generichoeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generichoeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generichoeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// genericaxeadapt needs at most three draws: the 1..3 roll, the coin, and the 2..500
			// value, in that order.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericaxeadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericaxeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericaxeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericaxeadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// genericitemadapt ends as 0 with probability 1/3 when it qualifies, and with
			// certainty when it is below 1.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericitemadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericitemadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericitemadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericitemadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// genericadapt is the last field with the fixed 2..500 range before generickilladapt,
			// whose new value is scaled from its old one.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).genericadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.genericadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The keep test compares the 1..3 roll with 555, which it cannot equal, so any
			// generickilladapt of 1 or more enters the branch below; only a value under 1 reaches
			// the reset to 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) >= 1)
					&& ((555) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				// A 1-in-25 roll (a 2 on 1..25) sets generickilladapt to 150000; the other 24
				// outcomes shrink it by a random amount.
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (25)))) {
					double _setval = (double) 150000;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generickilladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					// The new value is drawn between round(old / 2) and round(old), both
					// inclusive. Trace: old 10 gives 5..10; old 7 gives round(3.5) = 4 up to 7;
					// old 1 gives round(0.5) = 1 for both bounds, so it stays 1. A value of 150000
					// becomes 75000..150000 on the next death, and on this path the result does
					// not drop below 1.
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(),
							(int) Math.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt) / 2), (int) Math
									.round((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).generickilladapt)));
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generickilladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Reached only when generickilladapt is below 1, so this write just sets such
					// a value to 0.
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.generickilladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// hotflooradapt returns to the common scheme: a 1..3 keep roll, a coin, and a 2..500
			// range.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).hotflooradapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.hotflooradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.hotflooradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.hotflooradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Trace: infireadapt 5, first roll 3, coin 1, draw 2, which is the lowest possible
			// reroll and still above the 1 that the coin's other face gives.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).infireadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.infireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.infireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.infireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// inwalladapt at 1.0 qualifies under >= 1, while 0.99 does not; the comparison is on
			// the raw double.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).inwalladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.inwalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.inwalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.inwalladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The constant 2 is tested against both rolls: on the 1..3 roll it clears
			// indirectmagicadapt, and on the 1..2 roll it picks the value 1.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).indirectmagicadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.indirectmagicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.indirectmagicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.indirectmagicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// For an entity with no capability, lavaadapt is read from a new default
			// PlayerVariables, a roll may be drawn, and the ifPresent writes do nothing.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lavaadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lavaadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lavaadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lavaadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The chance that lightningadapt survives with a value of 2 or more is 2/3 × 1/2 =
			// 1/3. Example: 200, first roll 1, coin 1, draw 77.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).lightningadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lightningadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lightningadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lightningadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// magicadapt is handled apart from indirectmagicadapt above; each gets its own rolls,
			// so they can end differently on one death.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).magicadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magicadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// mobattackadapt trace: 8, first roll 2, result 0; in that case neither the coin nor
			// the range is drawn.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).mobattackadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// For mobattnoaggroadapt, the three end states (0, 1, and 2..500) each have
			// probability 1/3 once the value is 1 or more.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).mobattnoaggroadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattnoaggroadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattnoaggroadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobattnoaggroadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// A mobprojectileadapt of 1000, above the reroll ceiling, cannot be kept at 1000: it
			// becomes 0, 1, or at most 500.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).mobprojectileadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobprojectileadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobprojectileadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mobprojectileadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// onfireadapt is rolled independently of infireadapt, which was handled earlier in
			// this stage.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).onfireadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.onfireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.onfireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.onfireadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Trace: outofworldadapt 2, first roll 1 (kept), coin 2, result 1, so even a surviving
			// value can drop by one.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).outofworldadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outofworldadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outofworldadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outofworldadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// These blocks run in a fixed order, but no field's result depends on another's, so
			// reordering them changes only which random numbers go to which field.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).outsideborderadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outsideborderadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outsideborderadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.outsideborderadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// playerattackadapt trace: 333, first roll 3, coin 1, and a draw of exactly 333 is
			// possible (1 in 499 within that branch); that is the only way a value above 1 is kept
			// unchanged.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).playerattackadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerattackadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// playerexplosionadapt is rerolled independently of explosionadapt earlier; both use
			// 2..500.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).playerexplosionadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerexplosionadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// When sonicboomadapt is below 1, the test short-circuits to the reset; at 1 or more,
			// up to three random values are drawn for it.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).sonicboomadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sonicboomadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// stalagmiteadapt example: 15, first roll 2, cleared to 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).stalagmiteadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stalagmiteadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Trace: starveadapt 60, first roll 1 (kept), coin 2, so it becomes 1 regardless of
			// the 60.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).starveadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.starveadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// After this block, a non-zero stingadapt lies between 1 and 500.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).stingadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.stingadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// sweetberryadapt stays non-zero with probability 2/3 when it starts at 1 or more.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).sweetberryadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sweetberryadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sweetberryadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sweetberryadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Example thornsadapt 3: first roll 3 (kept), coin 1, draw 499, the highest value this
			// path can give.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).thornsadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thornsadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thornsadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thornsadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// thrownadapt is rolled whatever happens to tridentadapt next; the two blocks share no
			// condition.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).thrownadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thrownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thrownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thrownadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// tridentadapt trace: 44, first roll 2, so it goes to 0 with no further draws.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).tridentadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.tridentadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.tridentadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.tridentadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// unattributedfireballadapt is independent of fireballadapt; both use the same scheme
			// and range.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).unattributedfireballadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.unattributedfireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.unattributedfireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.unattributedfireballadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// witheradapt trace: 9, first roll 1 (kept), coin 1, draw 130.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).witheradapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witheradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witheradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witheradapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// witherskulladapt is handled separately from witheradapt just above, with its own
			// three possible draws.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).witherskulladapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witherskulladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witherskulladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.witherskulladapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The SPEC fields at the end, starting with shieldadaptSPEC, use the same 1..3 keep
			// roll, coin and 2..500 range as the ordinary fields.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).shieldadaptSPEC) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shieldadaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// armouradaptSPEC trace: 90, first roll 3 (kept), coin 2, result 1.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).armouradaptSPEC) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// potionDEFadapt is rerolled here, unlike potionOFFENCEadapt, which the helmet stage
			// set to 8888 or 0 and this stage leaves as it is.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).potionDEFadapt) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.potionDEFadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.potionDEFadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.potionDEFadapt = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// enchantAdaptSPEC is handled with its own draws; an enchantAdaptSPEC of 0 is simply
			// rewritten as 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).enchantAdaptSPEC) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.enchantAdaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.enchantAdaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.enchantAdaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// armouradaptSPEC is read again here, so this block starts from whatever the block
			// above left. A 0 from there stays 0 with no roll, while a 1 or a value in 2..500 is
			// rolled a second time. Trace: first pass 90 becomes 1, then a first roll of 2 here
			// makes it 0.
			if (((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables()).armouradaptSPEC) >= 1)
					&& ((2) != (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (3))))) {
				if ((2) == (Mth.m_216271_(RandomSource.m_216327_(), (int) (1), (int) (2)))) {
					double _setval = (double) 1;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), 2, 500);
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) 0;
					entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.armouradaptSPEC = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}

	/**
	 * LivingDeathEvent fires when any living entity dies, players and mobs alike, so the guard in
	 * execute and the capability checks decide what actually changes.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Null guard before the entity's level is read.
		if (event == null || event.getEntity() == null)
			return;
		// The death is handled only when m_5776_() on the entity's level is false, so the helmet
		// changes, rerolls and syncs run on that side alone.
		if (!event.getEntity().m_9236_().m_5776_())
			handleLivingDeath(event);
	}
}
