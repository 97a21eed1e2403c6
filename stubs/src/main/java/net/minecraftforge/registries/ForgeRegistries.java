// Stand-in for Forge 47 (host): the registries the mod reads, with the vanilla entries it names.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Unlike Forge, each registry here is a fresh object filled by this class's static initializer.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
	static {
		for (String s : new String[]{"ui.toast.challenge_complete"})
			SOUND_EVENTS.register(new ResourceLocation(s), SoundEvent.m_262824_(new ResourceLocation(s)));
		net.minecraft.world.item.Items.bootstrap();
		EntityType.bootstrap();
	}
}
