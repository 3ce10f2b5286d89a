/*
 * Registers an argument-free "home" command whose handler collects the level, the full command
 * context and the executing entity, then passes all three to CMDHomeProcedure.
 */
package net.mcreator.xptp.command;

import net.mcreator.xptp.procedures.CMDHomeProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HomeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("home").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// A source with no entity on a ServerLevel gets a FakePlayerFactory player, while
			// elsewhere null reaches the procedure.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			CMDHomeProcedure.execute(world, arguments, entity);
			// The command reports 0 whatever the procedure did.
			return 0;
		}));
	}
}
