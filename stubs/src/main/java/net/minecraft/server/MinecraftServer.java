// Stand-in for Minecraft 1.20.1 (host): a server with the three levels sharing one level data, its players, commands, advancements
// and tasks. Starting it posts RegisterCommandsEvent; each tick runs the queued tasks, posts
// ServerTickEvent START, ticks every level and posts ServerTickEvent END. A player's capability data is kept over a logout, as
// the server's player data keeps it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final PrimaryLevelData levelData = new PrimaryLevelData();
	private final RegistryAccess registryAccess = Level.newRegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, CompoundTag> playerCaps = new HashMap<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Commands commands = new Commands();

	public MinecraftServer() {
		for (ResourceKey<Level> dim : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_))
			levels.put(dim, new ServerLevel(this, dim, levelData, registryAccess));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public PrimaryLevelData levelData() {
		return levelData;
	}

	public Commands m_129892_() {
		return commands;
	}

	public CommandDispatcher<CommandSourceStack> dispatcher() {
		return commands.m_82094_();
	}

	/** A player logs in at the spawn of the overworld with the given permission level, with the capability data saved at its last
	 * logout. */
	public ServerPlayer addPlayer(String name, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(this, m_129783_(), new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
		player.setPermissionLevel(permissionLevel);
		player.m_6034_(levelData.m_6789_() + 0.5, levelData.m_6527_(), levelData.m_6526_() + 0.5);
		if (playerCaps.containsKey(player.m_20148_()))
			player.deserializeCaps(playerCaps.get(player.m_20148_()));
		players.add(player);
		m_129783_().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerCaps.put(player.m_20148_(), player.serializeCaps());
		players.remove(player);
		player.m_9236_().removeEntity(player);
	}

	/** A dead player comes back at the spawn as a new player object: the old one is removed, its capabilities invalidated, and
	 * PlayerEvent.Clone is posted, and PlayerRespawnEvent once it is in the level. */
	public ServerPlayer respawn(ServerPlayer old) {
		old.m_9236_().removeEntity(old);
		old.invalidateCaps();
		ServerPlayer fresh = new ServerPlayer(this, m_129783_(), old.m_36316_());
		fresh.setPermissionLevel(old.permissionLevel());
		fresh.m_6034_(levelData.m_6789_() + 0.5, levelData.m_6527_(), levelData.m_6526_() + 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old));
		players.set(players.indexOf(old), fresh);
		m_129783_().m_7967_(fresh);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
		return fresh;
	}

	public List<ServerPlayer> players() {
		return players;
	}

	/** Queues work for the next tick, as the server's main thread would take it. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : levels.values())
			level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
