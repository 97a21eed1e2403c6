/*
 * Holds the mod's sound event register and its single wheel-turning sound.
 */
package net.mcreator.mahoragamod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MahoragaModModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mahoraga_mod");
	/**
	 * The event's location matches the registry name, "mahoraga_mod:wheelturn", which is the id a
	 * sound definition must use to play it.
	 */
	public static final RegistryObject<SoundEvent> WHEELTURN = REGISTRY.register("wheelturn",
			() -> SoundEvent.m_262824_(new ResourceLocation("mahoraga_mod", "wheelturn")));
}
