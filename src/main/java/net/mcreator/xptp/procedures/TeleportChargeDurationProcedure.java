package net.mcreator.xptp.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class TeleportChargeDurationProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// Sets the base charge duration. Each charge scales it by its home, death or player multiplier,
		// truncated to int; markSyncDirty follows.
		XptpModVariables.WorldVariables.get(world).teleports_charge_duration = (DoubleArgumentType.getDouble(arguments, "value"));
		XptpModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
