/*
 * This command handler stores the boolean argument named value as the world's
 * randomize_death_return, then calls markSyncDirty on the world variables. Brigadier throws if the
 * command has no argument named value.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class DeathTpRandomizerProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).randomize_death_return = BoolArgumentType.getBool(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
