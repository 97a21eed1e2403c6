/*
 * Runs three procedures in a fixed order on the wearing entity. It does nothing if the entity is
 * null, and stops before any of them when MahoragaMobWheelBuffGuard.guardAndMigrateNonPlayer
 * returns true.
 */
package net.mcreator.mahoragamod.procedures;

import net.mcreator.mahoragamod.upgrade.MahoragaMobWheelBuffGuard;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WheelHelmetTickEventProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (MahoragaMobWheelBuffGuard.guardAndMigrateNonPlayer(entity))
			return;
		CobsoulsandresistProcedure.execute(world, entity);
		PotionAdaptingProcedure.execute(world, entity);
		DivineGeneralCheckProcedure.execute(entity);
	}
}
