package net.mcreator.xptp.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.xptp.procedures.CMDTpdenyProcedure;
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
public class TpdenyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// "/tpdeny" takes no arguments; the procedure receives only the source entity.
		event.getDispatcher().register((LiteralArgumentBuilder) Commands.m_82127_("tpdeny").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// Without an entity, a server level substitutes a fake player; elsewhere the procedure
			// gets null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			CMDTpdenyProcedure.execute(entity);
			// The result is always 0.
			return 0;
		}));
	}
}
