/*
 * Command handler that sets the world flag enabled_tp_home from the command's boolean argument
 * named value and flags the world variables for sync.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class TpHomeAllowedProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).enabled_tp_home = BoolArgumentType.getBool(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
