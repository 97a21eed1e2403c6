// Stand-in for Minecraft 1.20.1 (host): a player's game mode on the server.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType mode = GameType.SURVIVAL;

	public GameType m_9290_() {
		return mode;
	}

	void set(GameType mode) {
		this.mode = mode;
	}
}
