/*
 * Registers the operator command "adapttoallphenomena", which resolves the calling entity and
 * hands it to FurubeYurayuraProcedure. The command is registered on the Forge event bus when
 * commands are registered.
 */
package net.mcreator.mahoragamod.command;

import net.mcreator.mahoragamod.procedures.FurubeYurayuraProcedure;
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
public class AdaptToAllPhenomenaCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("adapttoallphenomena").requires(s -> s.m_6761_(4)).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					// A source with no entity, such as the console or a command block, falls back
					// to a fake player for a server level. On any other level the entity stays
					// null and is passed to the procedure as is.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();
					{
						Entity _ent = entity;
						FurubeYurayuraProcedure.execute(_ent);
					}
					// Returns 0 whatever the procedure did, so the command reports no success
					// count to callers such as command blocks.
					return 0;
				}));
	}
}
