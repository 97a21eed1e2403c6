/*
 * Turns a DamageSource into a pipe-separated string key naming what hurt an entity, so damage from
 * the same origin can be counted together. key works out the attacking and direct entities,
 * crediting projectiles and traceable entities to their owner. It then flags the hit as
 * projectile, explosion or TNT using the msg text and the entities' registry ids or class names.
 * Hits from non-player living attackers get a key unique to that mob; player hits are grouped by
 * player and weapon unless a sword or TNT folds them into a shared category. Other hits fall back
 * to entity or environment keys, and every lookup catches failures and returns a placeholder.
 */
package net.mcreator.mahoragamod.upgrade;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobAdaptationClassifier {
	/**
	 * MobAdaptationTiers matches these exact strings and prefixes to pick hit thresholds, so
	 * renaming them changes how fast adaptation happens.
	 */
	private static final String MOB = "MOB_ADAPT|MOB|";
	private static final String SWORD = "MOB_ADAPT|CAT|SWORD";
	private static final String TNT = "MOB_ADAPT|CAT|EXPLOSION|TNT";

	private MobAdaptationClassifier() {
	}

	/**
	 * Cases are tried in order and the first match wins: mob attacker, player attacker, an
	 * attacker distinct from the direct entity, then projectile, explosion, attacker, direct
	 * entity and finally the bare msg. For example, a mob's non-explosive projectile gives
	 * MOB_ADAPT|MOB|<mob type>|<mob class>|<mob uuid>|PROJECTILE|<projectile type>|<projectile
	 * class>.
	 */
	public static String key(DamageSource source) {
		if (source == null) return "MOB_ADAPT|ENV|unknown";
		try {
			String msg = safeLower(source.m_19385_());
			// A null or blank msg becomes unknown, so no key ends in an empty segment.
			if (msg.isBlank()) msg = "unknown";
			Entity attacker = safeEntity(source, true);
			Entity direct = safeEntity(source, false);
			// A projectile or traceable entity with no separate attacker is credited to its owner,
			// so the hit counts against whoever fired it. If no owner is found, the attacker stays
			// unchanged.
			if ((attacker == null || attacker == direct) && (direct instanceof Projectile || direct instanceof TraceableEntity)) {
				Entity owner = safeProjectileOwner(direct);
				if (owner != null) attacker = owner;
			}
			// A living entity that hit directly with no attacker reported is treated as its own
			// attacker.
			if (attacker == null && direct instanceof LivingEntity)
				attacker = direct;
			boolean projectile = isProjectile(msg, direct);
			boolean explosion = isExplosion(msg, direct, attacker);
			// TNT may be detected on either entity or from msg; the flag only changes the key in
			// explosion cases.
			boolean tnt = isTnt(direct) || isTnt(attacker) || msg.contains("tnt_explosion");
			// Mob attackers always get a per-instance key. When both flags are set, explosion wins
			// over projectile, and anything else is ATTACK.
			if (attacker instanceof LivingEntity living && !(attacker instanceof Player)) {
				String kind;
				if (explosion)
					kind = "EXPLOSION|" + sourceIdentity(direct, msg);
				else
					kind = projectile ? "PROJECTILE|" + sourceIdentity(direct, msg) : "ATTACK";
				return mobKey(living, kind);
			}
			// Player keys carry the player's uuid, except TNT explosions and sword melee, which
			// collapse into the shared TNT and SWORD keys no matter who attacked.
			if (attacker instanceof Player player) {
				if (projectile)
					return "MOB_ADAPT|CAT|PROJECTILE|PLAYER|" + player.m_20148_() + "|" + entityTypeKey(direct) + "|"
						+ simpleClass(direct);
				if (explosion)
					return tnt ? TNT : "MOB_ADAPT|CAT|EXPLOSION|PLAYER|" + player.m_20148_() + "|" + entityTypeKey(direct) + "|" + msg;
				// A null or empty stack fails isSword, and itemKey records it as minecraft:air.
				ItemStack sword = safeMainHand(player);
				return isSword(sword) ? SWORD : "MOB_ADAPT|PLAYER|" + player.m_20148_() + "|" + msg + "|weapon:" + itemKey(sword);
			}
			// Any attacker left here is not a LivingEntity, because living attackers returned
			// above. Projectile and explosion keys here leave the attacker out.
			if (attacker != null && attacker != direct) {
				if (projectile)
					return "MOB_ADAPT|CAT|PROJECTILE|" + entityTypeKey(direct) + "|" + simpleClass(direct);
				if (explosion) return explosionKey(direct, attacker, tnt, msg);
				return "MOB_ADAPT|ENTITY|" + entityTypeKey(attacker) + "|" + attacker.getClass().getName() + "|" + safeUuid(attacker) + "|" + msg;
			}
			if (projectile)
				return "MOB_ADAPT|CAT|PROJECTILE|" + entityTypeKey(direct) + "|" + simpleClass(direct);
			if (explosion) return explosionKey(direct, attacker, tnt, msg);
			if (attacker != null)
				return "MOB_ADAPT|ENTITY|" + entityTypeKey(attacker) + "|" + attacker.getClass().getName() + "|" + safeUuid(attacker) + "|" + msg;
			if (direct != null)
				return "MOB_ADAPT|ENTITY|" + entityTypeKey(direct) + "|" + direct.getClass().getName() + "|" + safeUuid(direct) + "|" + msg;
			return "MOB_ADAPT|ENV|" + msg;
		} catch (RuntimeException | LinkageError ignored) {
			return "MOB_ADAPT|ENV|unknown";
		}
	}

	/**
	 * TNT takes priority and shares one key. Otherwise the direct entity is preferred over the
	 * attacker, and with neither the key uses msg.
	 */
	private static String explosionKey(Entity direct, Entity attacker, boolean tnt, String msg) {
		if (tnt) return TNT;
		Entity source = direct != null ? direct : attacker;
		if (source == null) return "MOB_ADAPT|CAT|EXPLOSION|ENV|" + msg;
		return "MOB_ADAPT|CAT|EXPLOSION|" + sourceIdentity(source, msg);
	}

	/**
	 * Type id plus class name with no uuid, so all entities of one type and class share an
	 * identity; a null entity uses msg instead.
	 */
	private static String sourceIdentity(Entity entity, String msg) {
		if (entity == null) return "unknown:" + msg;
		return entityTypeKey(entity) + "|" + entity.getClass().getName();
	}

	/**
	 * The uuid makes the key unique to one mob, so counts against it never carry over to another
	 * mob of the same type.
	 */
	private static String mobKey(LivingEntity entity, String suffix) {
		return MOB + entityTypeKey(entity) + "|" + entity.getClass().getName() + "|" + safeUuid(entity) + "|" + suffix;
	}

	/**
	 * Lowercased registry id of m_6095_; if the lookup throws or finds no key, the class name
	 * prefixed with class: is used.
	 */
	private static String entityTypeKey(Entity entity) {
		if (entity == null) return "unknown_entity_type";
		try {
			ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
			if (key != null) return key.toString().toLowerCase(Locale.ROOT);
		} catch (RuntimeException | LinkageError ignored) {
		}
		return "class:" + entity.getClass().getName();
	}

	private static String simpleClass(Entity entity) {
		return entity == null ? "none" : entity.getClass().getName();
	}

	/**
	 * A null entity, null id or failed call all give unknown-uuid, so a key can always be built.
	 */
	private static String safeUuid(Entity entity) {
		try {
			UUID id = entity == null ? null : entity.m_20148_();
			return id == null ? "unknown-uuid" : id.toString();
		} catch (RuntimeException | LinkageError ignored) {
			return "unknown-uuid";
		}
	}

	private static Entity safeEntity(DamageSource source, boolean attacker) {
		try {
			return attacker ? source.m_7639_() : source.m_7640_();
		} catch (RuntimeException | LinkageError ignored) {
			return null;
		}
	}

	/**
	 * Non-projectile, non-traceable entities and failures give null, which leaves the attacker in
	 * key unchanged.
	 */
	private static Entity safeProjectileOwner(Entity entity) {
		try {
			if (entity instanceof Projectile projectile) return projectile.m_19749_();
			if (entity instanceof TraceableEntity traceable) return traceable.m_19749_();
			return null;
		} catch (RuntimeException | LinkageError ignored) {
			return null;
		}
	}

	private static ItemStack safeMainHand(Player player) {
		try {
			return player == null ? null : player.m_21205_();
		} catch (RuntimeException | LinkageError ignored) {
			return null;
		}
	}

	/**
	 * Name matching applies only to non-living entities, so a mob whose type id contains bomb
	 * never makes a hit an explosion.
	 */
	private static boolean isExplosion(String msg, Entity direct, Entity attacker) {
		if (msg.contains("explosion") || msg.contains("blast") || msg.contains("tnt_explosion")) return true;
		if (direct != null && !(direct instanceof LivingEntity) && looksLikeExplosiveEntity(direct)) return true;
		return attacker != null && !(attacker instanceof LivingEntity) && looksLikeExplosiveEntity(attacker);
	}

	private static boolean looksLikeExplosiveEntity(Entity entity) {
		if (entity == null || entity instanceof LivingEntity) return false;
		String id = safeLower(entityTypeKey(entity) + " " + entity.getClass().getName());
		return hasAny(id, "tnt", "primedtnt", "dynamite", "grenade", "bomb", "explosive", "minecart_tnt");
	}

	/**
	 * Narrower than looksLikeExplosiveEntity: a grenade-named entity counts as an explosion but
	 * not as TNT, so it keeps its own key.
	 */
	private static boolean isTnt(Entity entity) {
		if (entity == null) return false;
		if (entity instanceof LivingEntity) return false;
		String id = safeLower(entityTypeKey(entity) + " " + entity.getClass().getName());
		return hasAny(id, "tnt", "primedtnt", "minecart_tnt");
	}

	private static boolean isProjectile(String msg, Entity direct) {
		if (direct instanceof Projectile || direct instanceof TraceableEntity) return true;
		String text = safeLower(msg);
		// A msg mentioning lightning skips this keyword check even if it also contains bolt; the
		// entity-name check below can still match.
		if (!text.contains("lightning") && hasAny(text, "projectile", "arrow", "trident", "fireball", "snowball", "thrown", "bullet", "rocket", "dart", "bolt")) return true;
		if (direct instanceof LivingEntity || direct == null) return false;
		return hasAny(safeLower(entityTypeKey(direct) + " " + simpleClass(direct)), "projectile", "arrow", "trident", "fireball", "snowball", "thrown", "bullet", "rocket", "dart", "bolt");
	}

	/**
	 * A SwordItem matches directly; otherwise the registry id and class name are searched for
	 * blade words, so swords that don't extend SwordItem still share the SWORD key.
	 */
	private static boolean isSword(ItemStack stack) {
		if (stack == null) return false;
		try {
			if (stack.m_41619_()) return false;
			Item item = stack.m_41720_();
			if (item == null) return false;
			if (item instanceof SwordItem) return true;
			String id = "";
			try {
				ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
				if (key != null) id = key.toString();
			} catch (RuntimeException | LinkageError ignored) {
			}
			String text = safeLower(id + " " + item.getClass().getName());
			return hasAny(text, "sword", "katana", "blade", "saber", "sabre", "rapier", "scimitar", "cutlass", "wakizashi", "greatsword", "longsword",
				"shortsword", "claymore", "falchion", "machete", "talwar", "zweihander");
		} catch (RuntimeException | LinkageError ignored) {
			return false;
		}
	}

	/**
	 * Lowercased registry id, the class name when there is no id, minecraft:air for null or empty
	 * stacks, and unknown_item if reading the stack throws.
	 */
	private static String itemKey(ItemStack stack) {
		if (stack == null) return "minecraft:air";
		try {
			if (stack.m_41619_() || stack.m_41720_() == null) return "minecraft:air";
			Item item = stack.m_41720_();
			try {
				ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
				if (key != null) return key.toString().toLowerCase(Locale.ROOT);
			} catch (RuntimeException | LinkageError ignored) {
			}
			return "class:" + item.getClass().getName();
		} catch (RuntimeException | LinkageError ignored) {
			return "unknown_item";
		}
	}

	private static String safeLower(String value) {
		return value == null ? "" : value.toLowerCase(Locale.ROOT);
	}

	private static boolean hasAny(String value, String... needles) {
		for (String needle : needles)
			if (value.contains(needle)) return true;
		return false;
	}
}
