/*
 * Sets a player's beginner_discount_active flag to whether their teleport_amount is below the
 * world's beginnerDiscount_count, so with a count of 3, amounts 0 to 2 qualify and 3 does not.
 * CalculatePlayerTPProcedure runs this before reading the flag.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CheckIfBeginnerDiscountIsActiveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
			capability.beginner_discount_active = (entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElse(new XptpModVariables.PlayerVariables())).teleport_amount < XptpModVariables.WorldVariables.get(world).beginnerDiscount_count;
			capability.markSyncDirty();
		});
	}
}
