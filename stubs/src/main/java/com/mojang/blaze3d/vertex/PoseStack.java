// Stand-in for Minecraft's Blaze3D (host): a stack of transforms; what was applied is kept for reading.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

public class PoseStack {
	private int depth;
	private final List<String> applied = new ArrayList<>();

	public void m_85836_() {
		depth++;
		applied.add("push");
	}

	public void m_85837_(double x, double y, double z) {
		applied.add("translate " + x + " " + y + " " + z);
	}

	public void m_252781_(Quaternionf q) {
		applied.add("rotate " + q);
	}

	public void m_85841_(float x, float y, float z) {
		applied.add("scale " + x + " " + y + " " + z);
	}

	public void m_85849_() {
		if (depth == 0)
			throw new IllegalStateException("Pose stack underflow");
		depth--;
		applied.add("pop");
	}

	public int depth() {
		return depth;
	}

	public List<String> applied() {
		return applied;
	}
}
