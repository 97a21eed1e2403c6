// Stand-in for Minecraft 1.20.1 (host): maths helpers.
package net.minecraft.util;

public class Mth {
	/** A random int from min to max, both included; min when max is below it. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}
}
