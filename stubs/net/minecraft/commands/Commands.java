// Stand-in for Minecraft 1.20.1, not the real game: holds the command dispatcher, fills it through
// RegisterCommandsEvent and runs typed lines. It holds none of vanilla's commands: such a line is
// printed with its source position instead of run.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private static final Logger LOGGER = LogManager.getLogger("commands");
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public int m_230957_(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		if (dispatcher.getRoot().getChild(command.split(" ")[0]) == null) {
			LOGGER.info("not held by the stand-in, so not run: /{} at {} {} {}", command, source.m_81371_().x(), source.m_81371_().y(), source.m_81371_().z());
			return 0;
		}
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			// Only the message is sent, while Minecraft also sends a line showing the input up to
			// where parsing failed.
			source.sendFailure(Component.m_237113_(e.getMessage()));
		} catch (Exception e) {
			source.sendFailure(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
		}
		return 0;
	}
}
