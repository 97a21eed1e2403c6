/*
 * Presses and releases key 92 on a client started for a player. The release sends a message that
 * the server applies, flipping one toggle chosen by whether the player sneaks and syncing it back
 * to the client copy. The reply goes to chat, or to the action bar when the block-breaking rule is
 * off.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.init.MahoragaModModGameRules;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ToggleKeyTest {
	private final TestHost host = new TestHost();
	private Minecraft mc;

	private ServerPlayer join(String name) {
		ServerPlayer player = host.player(name, 0);
		mc = Minecraft.start(player);
		return player;
	}

	private void pressAndRelease() {
		// The press is seen on one client tick and the release is sent, then the server handles it
		// on its tick, and the next client tick picks up the synced variables.
		mc.keyPress(92);
		mc.tick();
		mc.keyRelease(92);
		host.server.tick();
		mc.tick();
	}

	@AfterEach
	void stop() {
		// Stops the client after each test so that the next join starts a new one.
		Minecraft.stop();
	}

	@Test
	void releasingTheKeyFlipsBlockBreakingOnTheServerAndTheClientCopy() {
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "true");
		ServerPlayer player = join("Toggler");
		pressAndRelease();
		assertTrue(TestHost.vars(player).toggleAdaptBlocks);
		assertTrue(TestHost.vars(mc.f_91074_).toggleAdaptBlocks);
		assertEquals(new Player.Message("Block-breaking Adaptation Activated", false), player.messages().get(0));
		pressAndRelease();
		assertTrue(TestHost.vars(player).toggleAdaptBlocks, "a second release within 1000 ms is dropped");
		assertEquals(1, player.messages().size());
	}

	@Test
	void sneakingFlipsUnarmedInstead() {
		host.rule(MahoragaModModGameRules.CAN_ADAPT_TO_BLOCK_BREAKING, "true");
		ServerPlayer player = join("Sneaker");
		player.m_20260_(true);
		pressAndRelease();
		assertTrue(TestHost.vars(player).toggleAdaptUnarmed);
		assertFalse(TestHost.vars(player).toggleAdaptBlocks);
		assertEquals("Unarmed-Damage Adaptation Activated", TestHost.said(player));
	}

	@Test
	void withTheRuleOffThePlayerIsToldOnTheActionBar() {
		// The block-breaking rule is left at its default of false here.
		ServerPlayer player = join("Ruleless");
		pressAndRelease();
		assertFalse(TestHost.vars(player).toggleAdaptBlocks);
		assertEquals(new Player.Message("Game-rule for this WIP adaptation is currently disabled!", true), player.messages().get(0));
	}
}
