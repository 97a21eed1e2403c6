// Stand-in for Minecraft 1.20.1 (host): a block kind: its hardness and its one default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final String name;
	private final float hardness;
	private final BlockState defaultState;
	private Item item;

	public Block(String name, float hardness) {
		this.name = name;
		this.hardness = hardness;
		this.defaultState = new BlockState(this);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public float hardness() {
		return hardness;
	}

	@Override
	public Item m_5456_() {
		if (item == null)
			item = new Item(new Item.Properties());
		return item;
	}

	/** Drops what the block leaves (as an item entity of its own item). */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity be) {
		// Exactly one stack of the block's own item drops, while Minecraft rolls the block's loot
		// table, which may give nothing or other items.
		if (level instanceof net.minecraft.world.level.Level l && !l.m_5776_() && state.m_60734_() != Blocks.f_50016_)
			l.m_7967_(new net.minecraft.world.entity.item.ItemEntity(l, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
					new net.minecraft.world.item.ItemStack(state.m_60734_())));
	}

	@Override
	public String toString() {
		return "Block{minecraft:" + name + "}";
	}
}
