/*
 * Registers an argument-free "tpdeny" command that sends the executing entity, or a fallback
 * player, to CMDTpdenyProcedure.
 */
package net.mcreator.xptp.command;

import net.mcreator.xptp.procedures.CMDTpdenyProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TpdenyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("tpdeny").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// A missing entity is replaced by a FakePlayerFactory player only on a ServerLevel,
			// and the level itself goes no further.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			CMDTpdenyProcedure.execute(entity);
			// The result is 0 whatever the procedure did.
			return 0;
		}));
	}
}
