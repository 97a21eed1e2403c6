// Stand-in for Minecraft 1.20.1 (host): the mesh of a model layer.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
