/*
 * Shows a Player entity beginnerDiscount_percentage as beginner_discount_percentage = value.
 * CalculatePlayerTPProcedure divides it by 100 and scales cost_multiplier by one minus that
 * fraction, so 25 cuts the distance term by a quarter.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetBeginnerDiscountPercentageProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("beginner_discount_percentage = " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage), false);
	}
}
