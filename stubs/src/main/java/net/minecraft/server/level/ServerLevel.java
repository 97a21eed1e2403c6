// Stand-in for Minecraft 1.20.1 (host): a level on the server; particles sent are kept for reading.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	/** Particles sent to the clients. */
	public record Particles(ParticleOptions particle, double x, double y, double z, int count) {
	}

	private final MinecraftServer server;
	private final List<Particles> particles = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData, RegistryAccess registryAccess) {
		super(false, dimension, levelData, registryAccess);
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only records and returns 1; Minecraft sends to each player in range, returning how many
		// got them.
		particles.add(new Particles(particle, x, y, z, count));
		return 1;
	}

	public List<Particles> particles() {
		return particles;
	}
}
