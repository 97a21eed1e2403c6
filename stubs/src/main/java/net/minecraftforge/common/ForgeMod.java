// Stand-in for Forge 47 (host): Forge's own attributes.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
	public static final RegistryObject<Attribute> ENTITY_REACH = attr("entity_reach", 3.0);
	public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attr("step_height_addition", 0.0);
	public static final RegistryObject<Attribute> SWIM_SPEED = attr("swim_speed", 1.0);

	private static RegistryObject<Attribute> attr(String name, double dflt) {
		return RegistryObject.of(new ResourceLocation("forge", name), new Attribute("forge." + name, dflt));
	}
}
