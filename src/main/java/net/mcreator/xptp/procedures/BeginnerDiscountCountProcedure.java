/*
 * Stores the command's "value" argument as the world's beginnerDiscount_count, with no range check
 * on the double.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class BeginnerDiscountCountProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// Written to the shared world variables and then marked dirty, like the other world
		// settings.
		XptpModVariables.WorldVariables.get(world).beginnerDiscount_count = DoubleArgumentType.getDouble(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
