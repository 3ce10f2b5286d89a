// Stand-in for Minecraft 1.20.1, not the real game: a player argument, given by name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String playerName = context.getArgument(name, String.class);
		for (Entity player : context.getSource().getUnsidedLevel().m_6907_())
			if (player.m_5446_().getString().equals(playerName))
				return player;
		throw new CommandSyntaxException("No entity was found");
	}

	@Override
	public String parse(String word) {
		// Selectors such as @p are not resolved here and are only compared as names, unlike
		// Minecraft.
		return word;
	}
}
