// Stand-in for Minecraft 1.20.1 (host): the advancements of the loaded data packs: data/<namespace>/advancements/*.json of the mod.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
	private final Map<UUID, PlayerAdvancements> players = new HashMap<>();

	/**
	 * Reads only the mod's own advancement files, once, keeping just criteria names; Minecraft
	 * builds full advancements from every data pack on each reload.
	 */
	ServerAdvancementManager() {
		Path data = ModLoader.resource("data");
		if (data == null)
			return;
		try (Stream<Path> files = Files.walk(data)) {
			for (Path p : files.filter(f -> f.toString().endsWith(".json")).toList()) {
				Path rel = data.relativize(p);
				if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancements"))
					continue;
				String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
				ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5));
				JsonObject json = JsonParser.parseString(Files.readString(p)).getAsJsonObject();
				List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
				advancements.put(id, new Advancement(id, criteria));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Reading advancements failed", e);
		}
	}

	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}

	/** The player's progress, kept by its UUID as the player list keeps it (a respawned player has the same). */
	public PlayerAdvancements forPlayer(ServerPlayer player) {
		return players.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
	}
}
