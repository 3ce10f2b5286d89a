/*
 * Shows a Player entity the world's beginnerDiscount_count as beginner_discount_count = value, the
 * threshold CheckIfBeginnerDiscountIsActiveProcedure compares teleport_amount against. Null or
 * non-Player entities, or a true m_9236_().m_5776_() result, get nothing.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetBeginnerDiscountCountProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("beginner_discount_count = " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_count), false);
	}
}
