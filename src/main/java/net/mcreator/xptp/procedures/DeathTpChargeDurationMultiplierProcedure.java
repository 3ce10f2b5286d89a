/*
 * This command handler stores the double argument named value as the world's
 * death_tp_charge_duration_multiplier, then calls markSyncDirty so the change is flagged.
 * Brigadier throws if the command defines no argument named value.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class DeathTpChargeDurationMultiplierProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		XptpModVariables.WorldVariables.get(world).death_tp_charge_duration_multiplier = DoubleArgumentType.getDouble(arguments, "value");
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
