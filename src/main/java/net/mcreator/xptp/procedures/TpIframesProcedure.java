/*
 * Command handler that stores the command's double value as tp_iframes, the number of ticks of the
 * amplifier-4 effect given after a successful teleport to a player; 0 or less disables it.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class TpIframesProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).tp_iframes = DoubleArgumentType.getDouble(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
