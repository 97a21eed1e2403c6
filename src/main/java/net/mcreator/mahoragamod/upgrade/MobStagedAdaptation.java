/*
 * Counts, for each non-player bearer, how often each classifier key has damaged it, and scales
 * later damage from that key using MobAdaptationTiers. handleMobHurt reduces the amount from the
 * stored count, while handleMobDamage adds to the count only for hits the entity survives. Counts
 * are keyed by entity uuid and dropped when the entity stops being a bearer or its head slot gains
 * or loses a wheel.
 */
package net.mcreator.mahoragamod.upgrade;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobStagedAdaptation {
	private static final int HITS_PER_STAGE = 8;
	/**
	 * When a new key arrives at this limit, the least recently used key is evicted and its count
	 * is lost.
	 */
	private static final int MAX_SOURCES_PER_ENTITY = 64;
	private static final ConcurrentMap<UUID, Map<String, Integer>> HITS = new ConcurrentHashMap<>();

	private MobStagedAdaptation() {
	}

	/**
	 * Rejects players, null entities, entities failing the m_213877_ or m_6084_ checks, and
	 * entities whose level is null or m_5776_; the rest depend on wearsWheel.
	 */
	private static boolean isBearer(LivingEntity entity) {
		if (entity == null || entity instanceof Player) return false;
		try {
			if (entity.m_213877_() || !entity.m_6084_()) return false;
			if (entity.m_9236_() == null || entity.m_9236_().m_5776_()) return false;
			return MahoragaSessionAdaptationHandler.wearsWheel(entity);
		} catch (RuntimeException | LinkageError ignored) {
			return false;
		}
	}

	public static boolean handleMobAttack(LivingAttackEvent event) {
		if (event == null) return false;
		return isBearer(event.getEntity());
	}

	public static boolean handleMobHurt(LivingHurtEvent event) {
		if (event == null) return false;
		LivingEntity entity = event.getEntity();
		if (!isBearer(entity)) {
			// An entity that no longer qualifies loses its counts, so it starts from zero if it
			// becomes a bearer again.
			if (entity != null && !(entity instanceof Player) && HITS.containsKey(entity.m_20148_())) clear(entity);
			return false;
		}
		try {
			String source = sourceKey(event.getSource());
			if (source == null) return true;
			float incoming = event.getAmount();
			// The negated comparison also rejects NaN, so zero, negative and non-finite amounts
			// pass through unchanged.
			if (!(incoming > 0.0F) || !Float.isFinite(incoming)) return true;
			// The count excludes the current hit, so with threshold 3 the fourth hit is the first
			// one cut, to 0.4.
			int seen = hitCount(entity, source);
			float multiplier = MobAdaptationTiers.multiplier(source, seen);
			if (multiplier < 1.0F) {
				float adapted = incoming * multiplier;
				// Keeps at least 0.01 and never more than the original: 20 damage at 0.0001 gives
				// 0.002, raised to 0.01.
				if (incoming >= 0.01F) adapted = Math.max(0.01F, adapted);
				adapted = Math.min(incoming, adapted);
				if (adapted > 0.0F && Float.isFinite(adapted))
					event.setAmount(adapted);
			}
		} catch (RuntimeException | LinkageError ignored) {
		}
		return true;
	}

	public static boolean handleMobDamage(LivingDamageEvent event) {
		if (event == null) return false;
		LivingEntity entity = event.getEntity();
		if (!isBearer(entity)) {
			if (entity != null && !(entity instanceof Player) && HITS.containsKey(entity.m_20148_())) clear(entity);
			return false;
		}
		try {
			float dealt = event.getAmount();
			float health = entity.m_21223_();
			// Only survivable hits count: the amount must be positive, finite and strictly below
			// current health.
			if (!(dealt > 0.0F) || !Float.isFinite(dealt) || !(health > dealt) || entity.m_213877_() || !entity.m_6084_()) return true;
			String source = sourceKey(event.getSource());
			if (source == null) return true;
			// access-ordered map, so the least recently seen source is evicted first
			Map<String, Integer> perSource = HITS.computeIfAbsent(entity.m_20148_(),
				ignored -> Collections.synchronizedMap(new LinkedHashMap<String, Integer>(16, 0.75F, true)));
			// Holding the map's own lock makes the read, eviction and write one step, and
			// iterating its key set needs that lock.
			synchronized (perSource) {
				Integer existing = perSource.get(source);
				// New keys start at 1, and existing counts stop growing at 1,000,000, so the int
				// cannot overflow.
				if (existing == null) {
					if (perSource.size() >= MAX_SOURCES_PER_ENTITY) {
						Iterator<String> oldest = perSource.keySet().iterator();
						if (oldest.hasNext()) {
							oldest.next();
							oldest.remove();
						}
					}
					perSource.put(source, 1);
				} else if (existing < 1_000_000) perSource.put(source, existing + 1);
			}
		} catch (RuntimeException | LinkageError ignored) {
		}
		return true;
	}

	public static void handleEquipmentChange(LivingEquipmentChangeEvent event) {
		if (event == null) return;
		try {
			// Counts clear only when the head slot switches between a wheel and a non-wheel stack;
			// swapping one wheel for another keeps them.
			if (event.getSlot() != EquipmentSlot.HEAD) return;
			LivingEntity entity = event.getEntity();
			if (entity == null) return;
			if (MahoragaSessionAdaptationHandler.isWheelStack(event.getFrom()) != MahoragaSessionAdaptationHandler.isWheelStack(event.getTo()))
				clear(entity);
		} catch (RuntimeException | LinkageError ignored) {
		}
	}

	public static void clear(LivingEntity entity) {
		if (entity == null) return;
		try {
			HITS.remove(entity.m_20148_());
		} catch (RuntimeException | LinkageError ignored) {
		}
	}

	/**
	 * Because the map is access-ordered, this read also marks the key as recently used, which
	 * protects it from eviction.
	 */
	private static int hitCount(LivingEntity entity, String source) {
		Map<String, Integer> perSource = HITS.get(entity.m_20148_());
		if (perSource == null) return 0;
		synchronized (perSource) {
			Integer value = perSource.get(source);
			return value == null ? 0 : value;
		}
	}

	private static float multiplier(int hits) {
		if (hits < HITS_PER_STAGE) return 1.0F;
		if (hits < HITS_PER_STAGE * 2) return 0.4F;
		if (hits < HITS_PER_STAGE * 3) return 0.1F;
		return 0.025F;
	}

	private static String sourceKey(DamageSource source) {
		return MobAdaptationClassifier.key(source);
	}

	private static String itemKey(ItemStack stack) {
		if (stack == null || stack.m_41619_()) return "minecraft:air";
		try {
			Item item = stack.m_41720_();
			ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
			return key != null ? key.toString() : item.getClass().getName();
		} catch (RuntimeException | LinkageError ignored) {
			try {
				return stack.m_41720_().getClass().getName();
			} catch (RuntimeException | LinkageError alsoIgnored) {
				return "unknown_item";
			}
		}
	}
}
