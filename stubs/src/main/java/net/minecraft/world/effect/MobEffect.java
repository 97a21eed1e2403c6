// Stand-in for Minecraft 1.20.1 (host): an effect.
package net.minecraft.world.effect;

public class MobEffect {
	private final String name;
	private final boolean beneficial;

	public MobEffect(String name, boolean beneficial) {
		this.name = name;
		this.beneficial = beneficial;
	}

	public boolean m_19486_() {
		return beneficial;
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}
