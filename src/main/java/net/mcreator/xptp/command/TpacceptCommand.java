/*
 * Registers an argument-free "tpaccept" command that passes only the executing entity to
 * CMDTpacceptProcedure.
 */
package net.mcreator.xptp.command;

import net.mcreator.xptp.procedures.CMDTpacceptProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TpacceptCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("tpaccept").executes(arguments -> {
					// The level is read only to decide whether a FakePlayerFactory player can
					// replace a missing entity, and it is not handed on.
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					// The entity may still be null here when the level is not a ServerLevel.
					CMDTpacceptProcedure.execute(entity);
					return 0;
				}));
	}
}
