/*
 * Sends one text line, armored_death_priority = followed by the world's
 * death_register_priotize_important value, but only to a Player whose m_9236_().m_5776_() check is
 * false; other entities get nothing.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetArmoredDeathPriorityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("armored_death_priority = " + XptpModVariables.WorldVariables.get(world).death_register_priotize_important), false);
	}
}
