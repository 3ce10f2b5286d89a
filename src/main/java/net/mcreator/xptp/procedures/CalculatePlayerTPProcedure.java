package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Both players get the same XP_COST. Example: an m_82554_ result of 2500 with cost_multiplier 2
 * gives ceil(2.5 * 2 + 1) = 6. With a 50% discount it gives ceil(2.5 * (2 - 0.5 * 2) + 1) =
 * ceil(3.5) = 4.
 */
public class CalculatePlayerTPProcedure {
	// XP cost: one level plus the distance in thousands of blocks times the cost multiplier (reduced by the beginner discount while it is active)
	public static void execute(LevelAccessor world, Entity entity, Entity player1, Entity player2) {
		// Any null argument leaves both players' XP_COST unchanged.
		if (entity == null || player1 == null || player2 == null)
			return;
		// This must run before the flag is read below, so player1's beginner_discount_active
		// reflects its current teleport_amount.
		CheckIfBeginnerDiscountIsActiveProcedure.execute(world, player1);
		// If entity has no capability, a fresh PlayerVariables default decides the branch.
		if ((entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElse(new XptpModVariables.PlayerVariables())).beginner_discount_active) {
			// The +1 is added before ceil, so a zero distance still costs 1.
			// ifPresent skips the write silently when the capability is absent.
			player1.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.XP_COST = Math.ceil(player1.m_20182_().m_82554_(player2.m_20182_()) / 1000
						* (XptpModVariables.WorldVariables.get(world).cost_multiplier + (XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage / 100d)
								* XptpModVariables.WorldVariables.get(world).cost_multiplier * -1d)
						+ 1d);
				capability.markSyncDirty();
			});
			player2.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.XP_COST = Math.ceil(player1.m_20182_().m_82554_(player2.m_20182_()) / 1000
						* (XptpModVariables.WorldVariables.get(world).cost_multiplier + (XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage / 100d)
								* XptpModVariables.WorldVariables.get(world).cost_multiplier * -1d)
						+ 1d);
				capability.markSyncDirty();
			});
		} else {
			// The same formula without the discount term. Both blocks must stay identical so
			// the two players agree.
			player1.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.XP_COST = Math.ceil(player1.m_20182_().m_82554_(player2.m_20182_()) / 1000 * XptpModVariables.WorldVariables.get(world).cost_multiplier + 1d);
				capability.markSyncDirty();
			});
			player2.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.XP_COST = Math.ceil(player1.m_20182_().m_82554_(player2.m_20182_()) / 1000 * XptpModVariables.WorldVariables.get(world).cost_multiplier + 1d);
				capability.markSyncDirty();
			});
		}
	}
}
