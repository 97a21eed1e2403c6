// Stand-in for Forge 47 (host): the block events.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final LevelAccessor level;

	/**
	 * Forge's constructor also takes a position and block state; this stub keeps only the level.
	 */
	public BlockEvent(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	@Cancelable
	public static class BreakEvent extends BlockEvent {
		private final Player player;

		public BreakEvent(LevelAccessor level, Player player) {
			super(level);
			this.player = player;
		}

		public Player getPlayer() {
			return player;
		}
	}
}
