// Stand-in for Minecraft 1.20.1 (host): a block in a state (one state per block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	/** The hardness: air 0, stone 1.5. */
	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.hardness();
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
