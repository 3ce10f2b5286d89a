/*
 * Command handler that stores the "value" double argument as the world's player teleport charge
 * multiplier and then marks the world variables for sync.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class PlayerTpChargeDurationMultiplierProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// RequestAcceptedOnEffectActiveTickProcedure multiplies teleports_charge_duration by this
		// value to get the effect length.
		XptpModVariables.WorldVariables.get(world).player_tp_charge_duration_multiplier = (DoubleArgumentType.getDouble(arguments, "value"));
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
