// Stand-in for Minecraft's Blaze3D (host): a stack of transforms; only its depth is kept, so that a pop without a push fails.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
	private int depth;

	public void m_85836_() {
		depth++;
	}

	public void m_85837_(double x, double y, double z) {
	}

	public void m_252781_(Quaternionf q) {
	}

	public void m_85841_(float x, float y, float z) {
	}

	public void m_85849_() {
		if (depth == 0)
			throw new IllegalStateException("Pose stack underflow");
		depth--;
	}
}
