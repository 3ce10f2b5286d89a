/*
 * Registers "tpa" with one required argument, target_player, parsed by EntityArgument. Only the
 * form with that argument executes, so a bare "tpa" has no handler of its own.
 */
package net.mcreator.xptp.command;

import net.mcreator.xptp.procedures.CMDTpaProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TpaCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("tpa").then(Commands
						.m_82129_("target_player", EntityArgument.m_91466_())
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							// The whole context goes to CMDTpaProcedure so it can read
							// target_player itself. The entity falls back to a FakePlayerFactory
							// player only on a ServerLevel.
							CMDTpaProcedure.execute(world, arguments, entity);
							return 0;
						})));
	}
}
