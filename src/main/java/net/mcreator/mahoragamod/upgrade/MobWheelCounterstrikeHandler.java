/*
 * Stores, per non-player Wheel wearer on the server, the damage it survived from each living
 * entity blamed for a hit, and adds that amount to its next hit on the same entity. onLivingDamage
 * writes charges and onLivingHurt takes them back out through consume. The death, head-slot and
 * level-leave listeners prune entries. All of them share the static CHARGES map and lock an inner
 * map for any multi-step change. Every listener swallows RuntimeException and LinkageError, so a
 * failure leaves the event as it was.
 */
package net.mcreator.mahoragamod.upgrade;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Mob-only Wheel upgrade counterstrike.
 *
 * When a server-side Mahoraga Wheel bearer takes non-lethal damage from an entity, the handler
 * accumulates that damage per attacker (capped). If the wearer later damages the same attacker
 * before it dies, that next outgoing hit deals the stored damage on top, and the charge is consumed.
 */
@Mod.EventBusSubscriber(modid = "mahoraga_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MobWheelCounterstrikeHandler {
    /**
     * When a 25th attacker is added for one bearer, the entry refreshed longest ago is dropped.
     */
    private static final int MAX_ATTACKERS_PER_BEARER = 24;
    /**
     * Merges in onLivingDamage clamp to this cap, and onLivingHurt clamps again before adding.
     */
    private static final float MAX_STORED_DAMAGE_PER_ATTACKER = 100_000.0F;

    /**
     * Maps bearer UUID to an insertion-ordered map of attacker UUID to Charge. synchronizedMap
     * locks on the wrapper itself, so the synchronized blocks here share its monitor.
     */
    private static final ConcurrentMap<UUID, Map<UUID, Charge>> CHARGES = new ConcurrentHashMap<>();

    private MobWheelCounterstrikeHandler() {
    }

    /**
     * Runs last, so the amount read is the final one other listeners left. A cancelled hit is not
     * delivered, so it stores no charge.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        try {
            if (event == null)
                return;
            LivingEntity bearer = event.getEntity();
            if (!isServerBearer(bearer))
                return;
            float damage = event.getAmount();
            if (!Float.isFinite(damage) || damage <= 0.0F)
                return;
            float health = bearer.m_21223_();
            // Hits that would kill store nothing: with health 10 and damage 10 the check health <=
            // damage returns, while health 12 and damage 5 goes on to store 5.
            if (!Float.isFinite(health) || health <= damage || !bearer.m_6084_() || bearer.m_213877_())
                return;
            LivingEntity attacker = resolveLivingAggressor(event.getSource());
            if (!isValidLiving(attacker) || attacker == bearer)
                return;
            UUID bearerId = bearer.m_20148_();
            UUID attackerId = attacker.m_20148_();
            if (bearerId == null || attackerId == null)
                return;

            Map<UUID, Charge> chargesForBearer = CHARGES.computeIfAbsent(bearerId,
                    ignored -> Collections.synchronizedMap(new LinkedHashMap<>()));
            synchronized (chargesForBearer) {
                Charge existing = chargesForBearer.get(attackerId);
                // A first hit is stored as is, without the cap; later hits add up and clamp, so
                // 99,990 stored plus a 20 hit becomes 100,000.
                float stored = existing == null ? damage : Math.min(MAX_STORED_DAMAGE_PER_ATTACKER, existing.damage + damage);
                // Move existing/new attacker to the end so the map evicts the least recently threatening source.
                chargesForBearer.remove(attackerId);
                chargesForBearer.put(attackerId, new Charge(stored));
                // Removal goes through the key-set iterator while the lock is held; one call adds
                // at most one key, so with a cap of 24 the loop normally runs once at most.
                while (chargesForBearer.size() > MAX_ATTACKERS_PER_BEARER) {
                    Iterator<UUID> iterator = chargesForBearer.keySet().iterator();
                    if (!iterator.hasNext())
                        break;
                    iterator.next();
                    iterator.remove();
                }
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * The charge against this victim is removed before it is checked, so a non-finite or
     * non-positive charge is dropped rather than kept.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
    public static void onLivingHurt(LivingHurtEvent event) {
        try {
            if (event == null || event.isCanceled())
                return;
            LivingEntity victim = event.getEntity();
            if (!isValidLiving(victim))
                return;
            float baseDamage = event.getAmount();
            if (!Float.isFinite(baseDamage) || baseDamage <= 0.0F)
                return;
            // Roles are reversed from onLivingDamage: the bearer is now the aggressor and the
            // earlier attacker is the one hurt.
            LivingEntity bearer = resolveLivingAggressor(event.getSource());
            if (!isServerBearer(bearer) || bearer == victim)
                return;
            UUID bearerId = bearer.m_20148_();
            UUID victimId = victim.m_20148_();
            if (bearerId == null || victimId == null)
                return;
            Charge charge = consume(bearerId, victimId);
            if (charge == null || !Float.isFinite(charge.damage) || charge.damage <= 0.0F)
                return;

            // The first charge skips the cap in onLivingDamage, so a single 200,000 hit is stored
            // whole and only clamped to 100,000 here.
            float extra = Math.min(charge.damage, MAX_STORED_DAMAGE_PER_ATTACKER);
            // The amount is set only if the sum is finite and actually grew; an overflow to
            // infinity, or an extra too small to change a large float, leaves the hit unchanged.
            float amplified = baseDamage + extra;
            // Add the stored damage on top of this hit.
            if (Float.isFinite(amplified) && amplified > baseDamage)
                event.setAmount(amplified);
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Removes the dead entity's own bearer map, then scans every other bearer map and locks each
     * in turn.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        try {
            if (event == null || event.getEntity() == null)
                return;
            UUID deadId = event.getEntity().m_20148_();
            CHARGES.remove(deadId);
            // Dead attackers must not stay associated with any bearer.
            for (Map<UUID, Charge> charges : CHARGES.values()) {
                synchronized (charges) {
                    charges.remove(deadId);
                }
            }
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Charges are dropped only when the head slot goes from a wheel stack to a non-wheel one;
     * swapping one wheel for another keeps them.
     */
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        try {
            if (event == null || event.getEntity() == null || event.getSlot() != EquipmentSlot.HEAD)
                return;
            boolean hadWheel = MahoragaSessionAdaptationHandler.isWheelStack(event.getFrom());
            boolean hasWheel = MahoragaSessionAdaptationHandler.isWheelStack(event.getTo());
            if (hadWheel && !hasWheel)
                CHARGES.remove(event.getEntity().m_20148_());
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Only the map keyed by the leaving entity as bearer is dropped; entries naming it as an
     * attacker under other bearers remain.
     */
    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        try {
            if (event == null || event.getEntity() == null)
                return;
            CHARGES.remove(event.getEntity().m_20148_());
        } catch (RuntimeException | LinkageError ignored) {
        }
    }

    /**
     * Rejects players and anything failing isValidLiving, then defers to wearsWheel; an exception
     * counts as not a bearer.
     */
    private static boolean isServerBearer(LivingEntity entity) {
        if (!isValidLiving(entity) || entity instanceof Player)
            return false;
        try {
            Level level = entity.m_9236_();
            if (level == null || level.m_5776_())
                return false;
            return MahoragaSessionAdaptationHandler.wearsWheel(entity);
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    private static boolean isValidLiving(LivingEntity entity) {
        if (entity == null)
            return false;
        try {
            return entity.m_6084_() && !entity.m_213877_() && entity.m_9236_() != null && !entity.m_9236_().m_5776_();
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Returns the first valid living candidate in this order: the m_7639_ entity, the owner of the
     * m_7640_ entity, the owner of the m_7639_ entity, then the m_7640_ entity itself. It returns
     * null if none qualify.
     */
    private static LivingEntity resolveLivingAggressor(DamageSource source) {
        if (source == null)
            return null;
        try {
            Entity direct = source.m_7639_();
            Entity projectile = source.m_7640_();
            if (direct instanceof LivingEntity living && isValidLiving(living))
                return living;
            Entity projectileOwner = safeOwner(projectile);
            if (projectileOwner instanceof LivingEntity owner && isValidLiving(owner))
                return owner;
            Entity directOwner = safeOwner(direct);
            if (directOwner instanceof LivingEntity owner && isValidLiving(owner))
                return owner;
            if (projectile instanceof LivingEntity living && isValidLiving(living))
                return living;
            return null;
        } catch (RuntimeException | LinkageError ignored) {
            return null;
        }
    }

    /**
     * Projectile is tested before TraceableEntity; any other entity type yields no owner.
     */
    private static Entity safeOwner(Entity entity) {
        if (entity == null)
            return null;
        try {
            if (entity instanceof Projectile projectile)
                return projectile.m_19749_();
            if (entity instanceof TraceableEntity traceable)
                return traceable.m_19749_();
            return null;
        } catch (RuntimeException | LinkageError ignored) {
            return null;
        }
    }

    /**
     * Taking the last attacker also drops the bearer's map, and the two-argument remove takes out
     * only this exact map instance.
     */
    private static Charge consume(UUID bearerId, UUID attackerId) {
        Map<UUID, Charge> charges = CHARGES.get(bearerId);
        if (charges == null)
            return null;
        synchronized (charges) {
            Charge charge = charges.remove(attackerId);
            if (charges.isEmpty())
                CHARGES.remove(bearerId, charges);
            return charge;
        }
    }

    /**
     * Immutable; onLivingDamage builds a new Charge on each merge instead of changing one.
     */
    private static final class Charge {
        private final float damage;

        private Charge(float damage) {
            this.damage = damage;
        }
    }
}
