// Stand-in for Forge 47 (host): a registry of values by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new LinkedHashMap<>();

	public V getValue(ResourceLocation key) {
		// Unknown ids give null here; Forge's item registry gives its default, air.
		return byId.get(key);
	}

	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	public synchronized <T extends V> T register(ResourceLocation key, T value) {
		if (byId.containsKey(key))
			throw new IllegalStateException("Duplicate registration " + key);
		byId.put(key, value);
		byValue.put(value, key);
		return value;
	}
}
