// Stand-in for Minecraft 1.20.1 (host): the data of a level: its game rules and spawn.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();

	int m_6789_();

	int m_6527_();

	int m_6526_();
}
