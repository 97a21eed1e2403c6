// Stand-in for Minecraft 1.20.1 (host): the client's level: client side, with its own level data.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(true, dimension, new PrimaryLevelData(), Level.newRegistryAccess());
	}
}
