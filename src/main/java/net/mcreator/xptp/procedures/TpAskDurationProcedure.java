/*
 * Command handler that stores the command's double argument named value as the world's
 * tp_ask_duration, then flags the world variables for sync.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class TpAskDurationProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).tp_ask_duration = DoubleArgumentType.getDouble(arguments, "value");
		// No bounds are applied; any double the command parser accepts is stored as is.
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
