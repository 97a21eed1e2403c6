/*
 * Checks that the search procedure reads the player's searchtext and searchtarget and returns the
 * first index of the target: "ca" first occurs at index 2 of "abcabc", and an absent target gives
 * -1.
 */
package net.mcreator.mahoragamod;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.mahoragamod.procedures.FindHashProcedure;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class FindHashTest {
	@Test
	void findsTheIndexOfTheTargetOrMinusOne() {
		ServerPlayer player = new TestHost().player("Searcher", 0);
		TestHost.vars(player).searchtext = "abcabc";
		TestHost.vars(player).searchtarget = "ca";
		assertEquals(2, FindHashProcedure.execute(player));
		TestHost.vars(player).searchtarget = "zz";
		assertEquals(-1, FindHashProcedure.execute(player));
	}
}
