/*
 * Maps a key to its hit threshold and damage multiplier: 1.0 below the threshold, then 0.4, 0.1
 * and 0.025 for each further threshold's worth of hits.
 */
package net.mcreator.mahoragamod.upgrade;

public final class MobAdaptationTiers {
	private MobAdaptationTiers() {
	}

	public static int requiredHits(String key) {
		if (key == null) return 8;
		if (key.equals("MOB_ADAPT|CAT|SWORD")) return 4;
		if (key.startsWith("MOB_ADAPT|CAT|EXPLOSION") || key.startsWith("MOB_ADAPT|CAT|PROJECTILE") || key.startsWith("MOB_ADAPT|MOB|")) return 3;
		return 8;
	}

	public static float multiplier(String key, int hits) {
		int required = requiredHits(key);
		if (hits < required) return 1.0F;
		if (hits < required * 2) return 0.4F;
		if (hits < required * 3) return 0.1F;
		if (key != null && key.startsWith("MOB_ADAPT|MOB|")) {
			// Only MOB keys keep shrinking: with threshold 3, 12 hits gives extra 1 and 0.00625,
			// and from 21 hits the value is held at 0.0001.
			int extra = Math.max(0, hits / required - 3);
			float result = 0.025F;
			for (int i = 0; i < extra && result > 0.0001F; i++) result = Math.max(0.0001F, result * 0.25F);
			return Math.max(0.0001F, result);
		}
		return 0.025F;
	}
}
