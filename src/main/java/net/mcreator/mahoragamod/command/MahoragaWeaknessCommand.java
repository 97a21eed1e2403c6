/*
 * Registers the command "whatIsMahoragasWeakness" for permission level 2 and above. The command
 * resolves the calling entity and passes it to WeaknessdeclaredProcedure, following the same steps
 * as the other command.
 */
package net.mcreator.mahoragamod.command;

import net.mcreator.mahoragamod.procedures.WeaknessdeclaredProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MahoragaWeaknessCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("whatIsMahoragasWeakness").requires(s -> s.m_6761_(2)).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// When there is no entity and the level is a ServerLevel, a fake player is
					// used instead. In other cases a null entity reaches the procedure.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();
					{
						Entity _ent = entity;
						WeaknessdeclaredProcedure.execute(_ent);
					}
					// The result is always 0, so nothing downstream can tell whether the procedure
					// ran.
					return 0;
				}));
	}
}
