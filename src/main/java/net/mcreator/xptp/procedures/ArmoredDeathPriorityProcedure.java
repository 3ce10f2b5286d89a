/*
 * Sets the world flag, read by CMDDeathProcedure, that switches its notice to the "last important
 * death" wording, from the command's boolean argument "value".
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class ArmoredDeathPriorityProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The value is written to the shared world variables, so it applies to every player.
		XptpModVariables.WorldVariables.get(world).death_register_priotize_important = BoolArgumentType.getBool(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
