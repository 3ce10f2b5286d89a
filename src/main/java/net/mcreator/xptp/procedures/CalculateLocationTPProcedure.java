/*
 * Stores in player_1's XP_COST the level cost of a teleport to (x, y, z): the distance from
 * player_1 divided by 1000, times the world cost multiplier, plus one, rounded up. An active
 * beginner discount lowers the multiplier.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CalculateLocationTPProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity player_1) {
		if (entity == null || player_1 == null)
			return;
		double distance = 0;
		double total_multiplier = 0;
		double price = 0;
		// Runs before the beginner_discount_active flag is read. The flag comes from entity while
		// the cost goes to player_1, and every caller shown passes the same entity for both.
		CheckIfBeginnerDiscountIsActiveProcedure.execute(world, player_1);
		if ((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).beginner_discount_active) {
			(player_1.getCapability(XptpModVariables.PLAYER_VARIABLES)).ifPresent(capability -> {
				// The discount scales the multiplier by 1 − percentage/100: distance 2500 with
				// multiplier 2 and 50% gives 2.5 × 1 + 1 = 3.5, stored as 4.
				capability.XP_COST = Math
						.ceil(player_1.m_20182_().m_82554_(new Vec3(x, y, z)) / 1000
								* (XptpModVariables.WorldVariables.get(world).cost_multiplier
										+ ((XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage / 100) * XptpModVariables.WorldVariables.get(world).cost_multiplier * -1))
								+ 1);
				capability.markSyncDirty();
			});
		} else {
			(player_1.getCapability(XptpModVariables.PLAYER_VARIABLES)).ifPresent(capability -> {
				// Without the discount the same example gives 2.5 × 2 + 1 = 6, and a distance of 0
				// always costs 1.
				capability.XP_COST = Math.ceil(
						player_1.m_20182_().m_82554_(new Vec3(x, y, z)) / 1000 * XptpModVariables.WorldVariables.get(world).cost_multiplier + 1);
				capability.markSyncDirty();
			});
		}
	}
}
