// Stand-in for Minecraft 1.20.1 (host): an attribute of one entity: its base value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(Attribute attribute) {
		baseValue = attribute.m_22082_();
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double v) {
		baseValue = v;
	}

	/** The value (no modifiers here). */
	public double m_22135_() {
		return baseValue;
	}
}
