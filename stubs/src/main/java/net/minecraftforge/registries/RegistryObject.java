// Stand-in for Forge 47 (host): a registry entry filled when the registry events fire.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private T value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	void fill(T value) {
		this.value = value;
	}

	public ResourceLocation getId() {
		return id;
	}

	@Override
	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + id);
		return value;
	}

	/**
	 * Forge's of looks the id up in a registry; this stub takes the value itself.
	 */
	public static <T> RegistryObject<T> of(ResourceLocation id, T value) {
		RegistryObject<T> o = new RegistryObject<>(id);
		o.fill(value);
		return o;
	}
}
