/*
 * Tells GeckoLib which geometry, texture and animation files to use for the wheel display,
 * returning the same three fixed resource locations for every WheelItem. The animatable argument
 * is never read, so every instance looks and animates alike.
 */
package net.mcreator.mahoragamod.upgrade;

import net.mcreator.mahoragamod.item.WheelItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WheelDisplayModel extends GeoModel<WheelItem> {
	private static final ResourceLocation CACHED_MODEL = new ResourceLocation("mahoraga_mod",
			"geo/wheel_display.geo.json");
	private static final ResourceLocation CACHED_TEXTURE = new ResourceLocation("mahoraga_mod",
			"textures/item/mwheel.png");
	private static final ResourceLocation CACHED_ANIMATION = new ResourceLocation("mahoraga_mod",
			"animations/wheel_display.animation.json");

	@Override
	public ResourceLocation getAnimationResource(WheelItem animatable) {
		return CACHED_ANIMATION;
	}

	@Override
	public ResourceLocation getModelResource(WheelItem animatable) {
		return CACHED_MODEL;
	}

	@Override
	public ResourceLocation getTextureResource(WheelItem animatable) {
		return CACHED_TEXTURE;
	}
}
