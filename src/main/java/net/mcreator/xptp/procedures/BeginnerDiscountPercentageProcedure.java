/*
 * Stores the command's "value" argument as the world's beginner discount percentage, which
 * CalculateLocationTPProcedure uses.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class BeginnerDiscountPercentageProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// The value is a percentage, not a fraction: the cost code divides it by 100, so 25
		// removes a quarter of the cost multiplier.
		XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage = DoubleArgumentType.getDouble(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
