/*
 * Checks the two permission-gated chat commands by running command lines as given players on a
 * fresh host. The first prints a fixed text to players of level two and does not exist below that
 * level. The second needs level four and sets a fixed set of adaptation counters to their top
 * stages, and the change must reach the running client after one client tick.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.network.MahoragaModModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest {
	private final TestHost host = new TestHost();

	/**
	 * Runs the line through the server's command dispatcher as the player's own command source, so
	 * the player's permission level decides whether the command exists for them.
	 */
	private void run(ServerPlayer player, String line) {
		host.server.m_129892_().m_230957_(player.m_20203_(), line);
	}

	@Test
	void weaknessIsToldToAPlayerOfLevelTwoAndRefusedBelow() {
		ServerPlayer op = host.player("Op", 2), guest = host.player("Guest", 0);
		run(op, "/whatIsMahoragasWeakness");
		run(guest, "/whatIsMahoragasWeakness");
		assertTrue(TestHost.said(op).startsWith("The wearers of the Eight-Handled wheel"));
		assertTrue(TestHost.said(op).contains("netherite swords with high Smite levels"));
		// Below level two the command is not offered at all, so the reply is the generic
		// unknown-command error.
		assertEquals("Unknown or incomplete command, see below for error", TestHost.said(guest));
	}

	@Test
	void adaptToAllPhenomenaSetsEveryCounterToItsTopStageOnServerAndClient() {
		ServerPlayer player = host.player("Admin", 4);
		PlayerVariables vars = TestHost.vars(player);
		// These two fields are seeded so the test can show the command writes only its own
		// counters.
		vars.searchtext = "kept";
		vars.potionOFFENCEadapt = 8888;
		Minecraft.start(player);
		try {
			run(player, "/adapttoallphenomena");
			// The client copy changes only once the client handles the sync on its tick.
			Minecraft.m_91087_().tick();
			PlayerVariables client = TestHost.vars(Minecraft.m_91087_().f_91074_);
			for (PlayerVariables v : new PlayerVariables[]{vars, client}) {
				assertEquals(120000, v.arrowadapt);
				assertEquals(120000, v.witheradapt);
				assertEquals(480000, v.drownadapt);
				assertEquals(1000000, v.starveadapt);
				assertEquals(144000, v.genericpickadapt);
				assertEquals(510000, v.sonicboomadapt);
				assertEquals(720000, v.genericswordadapt);
				assertEquals(150000, v.mobattackadapt);
				assertEquals(50000, v.newadaptblock);
				assertEquals(3000, v.handassaultadapt);
				assertEquals(4050, v.armouradaptSPEC);
				assertEquals(200, v.shieldadaptSPEC);
				assertEquals(1200000, v.potionDEFadapt);
				assertEquals(0, v.enchantAdaptSPEC);
			}
			assertEquals("kept", vars.searchtext);
			assertEquals(8888, vars.potionOFFENCEadapt);
		} finally {
			Minecraft.stop();
		}
	}

	@Test
	void adaptToAllPhenomenaIsRefusedBelowLevelFour() {
		ServerPlayer player = host.player("Op", 3);
		run(player, "/adapttoallphenomena");
		// Level three is one short, so the counter keeps its fresh value of 0.
		assertEquals(0, TestHost.vars(player).arrowadapt);
	}
}
