/*
 * Registers the layer definition for the rotating wheel model on the client mod bus. The model's
 * LAYER_LOCATION is paired with its createBodyLayer factory.
 */
package net.mcreator.mahoragamod.init;

import net.mcreator.mahoragamod.client.model.Modelrotating8handwheelmodel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MahoragaModModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The method reference defers mesh creation until the renderers build their layers.
		event.registerLayerDefinition(Modelrotating8handwheelmodel.LAYER_LOCATION, Modelrotating8handwheelmodel::createBodyLayer);
	}
}
