/*
 * Gives each test a fresh server and overworld, while the mod itself is loaded once, as a client,
 * when the class is first used. The helpers create players at a permission level, put the wheel on
 * a head slot and reach the player variables capability. They also build damage sources from the
 * level's registry, set game rules by text and advance the server tick by tick.
 */
package net.mcreator.mahoragamod;

import net.mcreator.mahoragamod.init.MahoragaModModItems;
import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the mod loaded by the loader as on a client, and a fresh server. */
public class TestHost {
	static {
		// Runs once per class load, so every host in a test run shares the same loaded mod and
		// registries.
		ModLoader.load(Dist.CLIENT);
	}

	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.m_129783_();

	public ServerPlayer player(String name, int permissionLevel) {
		return server.addPlayer(name, permissionLevel);
	}

	public ServerPlayer wearer(String name) {
		ServerPlayer player = player(name, 0);
		wear(player);
		return player;
	}

	public static ItemStack wheel() {
		return new ItemStack(MahoragaModModItems.WHEEL_HELMET.get());
	}

	public static void wear(LivingEntity entity) {
		entity.m_8061_(EquipmentSlot.HEAD, wheel());
	}

	public static MahoragaModModVariables.PlayerVariables vars(Entity entity) {
		// Returns null for an entity without the capability instead of throwing.
		return entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public DamageSource source(ResourceKey<DamageType> type, Entity attacker) {
		// Resolves the key against this level's damage-type registry, so a type registered during
		// a test is found too.
		return new DamageSource(level.m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_268580_).m_246971_(type), attacker);
	}

	public void rule(GameRules.Key<?> key, String value) {
		// The value is parsed from text, so boolean and integer rules are set the same way.
		level.m_6106_().m_5470_().m_46170_((GameRules.Key) key).set(value);
	}

	public void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	public static String said(ServerPlayer player) {
		// Joins the text of every message the player got, in arrival order, one per line.
		return String.join("\n", player.messages().stream().map(m -> m.text()).toList());
	}
}
