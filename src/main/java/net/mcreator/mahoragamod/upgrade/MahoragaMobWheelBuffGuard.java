/*
 * Cleans up non-player living entities that wear the wheel helmet, on the server side only. A
 * non-player whose persistent status is "Enlightened" has six effects removed, its attribute bases
 * scaled back, its mob target cleared, its status blanked and its health clamped to its maximum. A
 * boolean marker in persistent data then makes later calls return at once, unless the legacy
 * status reappears. The private helpers each check that the attribute exists before changing its
 * base value.
 */
package net.mcreator.mahoragamod.upgrade;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * Guard for non-player entities wearing the Eight-Handled Wheel.
 *
 * <p>Entities still tagged with the legacy "Enlightened" status have their
 * effects removed, their boosted attributes scaled back down and their target
 * cleared, once per entity on the server side.</p>
 */
public final class MahoragaMobWheelBuffGuard {
	/**
	 * The marker that records that the migration has run for this entity; it is stored in
	 * persistent data.
	 */
	private static final String CLEANUP_KEY = "mahoraga_mod:wheel_mob_legacy_cleanup_v126";
	private static final String STATUS_KEY = "MahoragaStatus";
	private static final String LEGACY_STATUS = "Enlightened";

	private MahoragaMobWheelBuffGuard() {
	}

	/**
	 * Returns true only for a non-player living entity whose head slot holds WHEEL_HELMET, or when
	 * that check throws. Players and non-living entities get false.
	 */
	public static boolean shouldSkipNonPlayerWheelProcedure(Entity entity) {
		if (!(entity instanceof LivingEntity) || entity instanceof Player)
			return false;
		try {
			ItemStack helmet = ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD);
			return helmet != null && !helmet.m_41619_() && helmet.m_41720_() == MahoragaModModItems.WHEEL_HELMET.get();
		} catch (RuntimeException | LinkageError ignored) {
			// If the helmet cannot be checked, skip the procedure.
			return true;
		}
	}

	/**
	 * Returns false only for players, and true in every other case, including client-side calls,
	 * already-migrated entities and caught failures.
	 */
	public static boolean guardAndMigrateNonPlayer(Entity entity) {
		if (entity instanceof Player)
			return false;
		if (!(entity instanceof LivingEntity))
			return true;
		try {
			Level level = entity.m_9236_();
			if (level == null || level.m_5776_())
				return true;
			CompoundTag tag = entity.getPersistentData();
			if (tag == null)
				return true;
			boolean legacy = LEGACY_STATUS.equals(tag.m_128461_(STATUS_KEY));
			// The marker alone does not skip the cleanup: an entity tagged Enlightened again is
			// cleaned again.
			if (tag.m_128471_(CLEANUP_KEY) && !legacy)
				return true;

			if (legacy) {
				LivingEntity living = (LivingEntity) entity;
				living.m_21195_(MobEffects.f_19596_);
				living.m_21195_(MobEffects.f_19603_);
				living.m_21195_(MobEffects.f_19600_);
				living.m_21195_(MobEffects.f_19605_);
				living.m_21195_(MobEffects.f_19606_);
				living.m_21195_(MobEffects.f_19593_);

				// The base is divided by 3 with a floor of zero, so a base of 30 becomes 10.
				scaleBase(living, Attributes.f_22276_, 3.0D, 0.0D);
				scaleBase(living, Attributes.f_22279_, 3.0D, 0.0D);
				// The floor is 0.22 / 3, about 0.0733, so a base of 0.15 gives 0.05, which is
				// raised to about 0.0733.
				scaleBase(living, Attributes.f_22280_, 3.0D, 0.22D / 3.0D);
				scaleBase(living, Attributes.f_22283_, 2.0D, 0.0D);
				scaleAttackDamage(living, Attributes.f_22281_);
				restoreFollowRange(living, Attributes.f_22277_);
				// The three Forge attributes may be absent, so each one is null-checked before
				// use.
				Attribute reach = ForgeMod.ENTITY_REACH.get();
				if (reach != null)
					scaleBase(living, reach, 1.4D, 0.0D);
				Attribute stepHeight = ForgeMod.STEP_HEIGHT_ADDITION.get();
				if (stepHeight != null)
					setBase(living, stepHeight, 0.0D);
				Attribute swimSpeed = ForgeMod.SWIM_SPEED.get();
				if (swimSpeed != null)
					setBase(living, swimSpeed, 1.0D);
				if (living instanceof Mob)
					((Mob) living).m_6710_(null);

				// Blanking the status is what lets the marker check above skip the next call.
				tag.m_128359_(STATUS_KEY, "");
				float currentMax = living.m_21233_();
				float health = living.m_21223_();
				// The scaling above can leave health above the new maximum, so health is clamped
				// down to it.
				if (health > currentMax)
					living.m_21153_(currentMax);
			}
			// The marker is also set for entities that were never legacy, so they are checked only
			// once.
			tag.m_128379_(CLEANUP_KEY, true);
		} catch (RuntimeException | LinkageError ignored) {
			// Migration failures are ignored.
		}
		return true;
	}

	/**
	 * Divides the attribute's base value by {@code modifier}, keeping it at least
	 * {@code floor}.
	 */
	private static void scaleBase(LivingEntity living, Attribute attribute, double modifier, double floor) {
		AttributeMap map = living.m_21204_();
		if (map == null || attribute == null || !map.m_22171_(attribute))
			return;
		AttributeInstance instance = living.m_21051_(attribute);
		if (instance == null)
			return;
		// The callers pass modifiers of 3, 2 and 1.4, so the division is never by zero.
		double value = instance.m_22115_() / modifier;
		if (value < floor)
			value = floor;
		// A non-finite result, such as one from an infinite base, leaves the base unchanged.
		if (Double.isFinite(value))
			instance.m_22100_(value);
	}

	private static void scaleAttackDamage(LivingEntity living, Attribute attribute) {
		AttributeMap map = living.m_21204_();
		if (map == null || !map.m_22171_(attribute))
			return;
		AttributeInstance instance = living.m_21051_(attribute);
		if (instance == null)
			return;
		double current = instance.m_22115_();
		// The small tolerance lets a float base of about 5 count as 5. A base of 4 becomes 2, and
		// a base of 15 becomes 6.
		double value = current <= 5.000001D ? 2.0D : current / 2.5D;
		if (Double.isFinite(value))
			instance.m_22100_(value);
	}

	private static void restoreFollowRange(LivingEntity living, Attribute attribute) {
		AttributeMap map = living.m_21204_();
		if (map == null || !map.m_22171_(attribute))
			return;
		AttributeInstance instance = living.m_21051_(attribute);
		if (instance == null)
			return;
		double current = instance.m_22115_();
		// A base of 56 or less becomes 16, and anything larger is halved, so 100 becomes 50.
		double value = current <= 56.000001D ? 16.0D : current / 2.0D;
		if (Double.isFinite(value))
			instance.m_22100_(value);
	}

	private static void setBase(LivingEntity living, Attribute attribute, double value) {
		AttributeMap map = living.m_21204_();
		if (map == null || attribute == null || !map.m_22171_(attribute))
			return;
		AttributeInstance instance = living.m_21051_(attribute);
		if (instance != null)
			instance.m_22100_(value);
	}
}
