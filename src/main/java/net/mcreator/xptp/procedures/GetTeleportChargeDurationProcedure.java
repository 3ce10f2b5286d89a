/*
 * Reports the world's teleports_charge_duration to a Player entity under the label
 * tp_charge_duration, which differs from the field name. Null or non-Player entities, or a true
 * m_9236_().m_5776_() check, get nothing.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetTeleportChargeDurationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("tp_charge_duration = " + XptpModVariables.WorldVariables.get(world).teleports_charge_duration), false);
	}
}
