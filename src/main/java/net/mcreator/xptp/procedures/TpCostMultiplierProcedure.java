/*
 * Command handler that stores the command's double argument named value as the world's
 * cost_multiplier, then flags the world variables for sync.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class TpCostMultiplierProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).cost_multiplier = DoubleArgumentType.getDouble(arguments, "value");
		// No bounds are applied, so zero or negative values are stored as given.
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
