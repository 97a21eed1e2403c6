/*
 * Supplies the GeckoLib armor renderer for the wheel item, pairing it with a WheelModel and a
 * render type built from the item's texture. The constructor installs bone placeholders before any
 * rendering, and getRenderType then chooses how the model's faces are drawn.
 */
package net.mcreator.mahoragamod.client.renderer;

import net.mcreator.mahoragamod.item.WheelItem;
import net.mcreator.mahoragamod.item.model.WheelModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class WheelArmorRenderer extends GeoArmorRenderer<WheelItem> {
	public WheelArmorRenderer() {
		super(new WheelModel());

		// Only the head slot gets a named bone, "bipedHead"; every other slot gets a parentless
		// bone with an empty name, so the helmet model's geometry can only be tied to the head.
		this.head = new GeoBone(null, "bipedHead", false, 0.0, false, false);
		this.body = new GeoBone(null, "", false, 0.0, false, false);
		this.rightArm = new GeoBone(null, "", false, 0.0, false, false);
		this.leftArm = new GeoBone(null, "", false, 0.0, false, false);
		this.rightLeg = new GeoBone(null, "", false, 0.0, false, false);
		this.leftLeg = new GeoBone(null, "", false, 0.0, false, false);
		this.rightBoot = new GeoBone(null, "", false, 0.0, false, false);
		this.leftBoot = new GeoBone(null, "", false, 0.0, false, false);
	}

	@Override
	public RenderType getRenderType(WheelItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is not used; the texture is looked up again from the animatable, so
		// whatever WheelModel reports for this item decides what is drawn.
		return RenderType.m_110473_(this.getTextureLocation(animatable));
	}
}
