/*
 * Declares a model layer named by LAYER_LOCATION. Its definition from createBodyLayer is an empty
 * mesh on a 64 by 64 texture, so the layer holds no geometry.
 */
package net.mcreator.mahoragamod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelrotating8handwheelmodel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mahoraga_mod", "modelrotating_8handwheelmodel"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
