// Stand-in for Minecraft's maths (host): rotations about an axis.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252436_ = degrees -> new Quaternionf().rotationY(degrees * (float) Math.PI / 180F);

	Quaternionf m_252977_(float degrees);
}
