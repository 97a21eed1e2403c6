// Stand-in for Minecraft 1.20.1 (host): data kept with a block; saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
	private CompoundTag data = new CompoundTag();

	public CompoundTag m_187480_() {
		return data.m_6426_();
	}

	public void m_142466_(CompoundTag tag) {
		data = tag.m_6426_();
	}

	public void m_7651_() {
	}
}
