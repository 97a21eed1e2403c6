// Stand-in for Minecraft 1.20.1 (host): a player's game mode on the server, and its digging: a left click on a block posts Forge's
// LeftClickBlock, a break posts BlockEvent.BreakEvent and removes the block unless that is cancelled. The digging between is not
// simulated: the host calls the break once the block is dug through.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType mode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType m_9290_() {
		return mode;
	}

	void set(GameType mode) {
		this.mode = mode;
	}

	/** The player starts hitting the block at pos; false when LeftClickBlock is cancelled. */
	public boolean handleBlockBreakAction(BlockPos pos) {
		return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos));
	}

	/** The player breaks the block at pos; true when it was removed (BreakEvent not cancelled). */
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.m_284548_();
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, player)))
			return false;
		return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
}
