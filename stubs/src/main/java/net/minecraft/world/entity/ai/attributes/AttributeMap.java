// Stand-in for Minecraft 1.20.1 (host): the attributes of one entity; every known attribute is present.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public boolean m_22171_(Attribute attribute) {
		return attribute != null;
	}

	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.computeIfAbsent(attribute, AttributeInstance::new);
	}
}
