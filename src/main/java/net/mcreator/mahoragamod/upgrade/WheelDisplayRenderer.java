/*
 * Renders WheelItem through GeckoLib's item renderer, each renderer building its own
 * WheelDisplayModel.
 */
package net.mcreator.mahoragamod.upgrade;

import net.mcreator.mahoragamod.item.WheelItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class WheelDisplayRenderer extends GeoItemRenderer<WheelItem> {
	public WheelDisplayRenderer() {
		super(new WheelDisplayModel());
	}
}
