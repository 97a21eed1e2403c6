// Stand-in for Minecraft 1.20.1 (host): the data of a world: game rules and a settable spawn.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class PrimaryLevelData implements LevelData {
	private final GameRules rules = new GameRules();
	private int spawnX, spawnY = 64, spawnZ;

	@Override
	public GameRules m_5470_() {
		return rules;
	}

	@Override
	public int m_6789_() {
		return spawnX;
	}

	@Override
	public int m_6527_() {
		return spawnY;
	}

	@Override
	public int m_6526_() {
		return spawnZ;
	}

	public void m_7250_(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}
}
