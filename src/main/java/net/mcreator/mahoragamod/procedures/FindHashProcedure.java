/*
 * Returns, as a double, the position of the first occurrence of the player's searchtarget string
 * inside their searchtext string, or -1 when it does not occur; a null entity yields 0.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.network.MahoragaModModVariables;
import net.minecraft.world.entity.Entity;

public class FindHashProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double index = 0;
		index = -1;
		// Checking contains first means the scan meets a match before index plus the target length
		// passes the end of the text, so substring stays in range. For example, text abcabc with
		// target ca stops at index 2.
		if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtext
				.contains((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtarget)) {
			index = 0;
			for (int i = 0; i < (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtext.length(); i++) {
				if ((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtarget
						.equals((entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtext.substring((int) index,
								(int) (index + (entity.getCapability(MahoragaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MahoragaModModVariables.PlayerVariables())).searchtarget.length())))) {
					break;
				}
				index = index + 1;
			}
		}
		return index;
	}
}
