// Stand-in for Minecraft 1.20.1 (host): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() {
		Random r = new Random();
		return r::nextInt;
	}

	/** A number from 0 up to bound, bound left out. */
	int m_188503_(int bound);
}
