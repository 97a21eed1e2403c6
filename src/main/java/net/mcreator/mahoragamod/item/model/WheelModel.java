/*
 * Tells GeckoLib where to find the wheel item's animation, geometry and texture files, all under
 * the mahoraga_mod namespace. None of the three getters reads its argument, so every WheelItem
 * instance renders from the same three files.
 */
package net.mcreator.mahoragamod.item.model;

import net.mcreator.mahoragamod.item.WheelItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WheelModel extends GeoModel<WheelItem> {
	@Override
	public ResourceLocation getAnimationResource(WheelItem animatable) {
		return new ResourceLocation("mahoraga_mod", "animations/wheel.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WheelItem animatable) {
		return new ResourceLocation("mahoraga_mod", "geo/wheel.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WheelItem animatable) {
		return new ResourceLocation("mahoraga_mod", "textures/item/mwheel.png");
	}
}
