/*
 * Sends a Player entity death_tp_randomizer = followed by randomize_death_return, a boolean that
 * DeathTpRandomizerProcedure sets and that prints as true or false. Null or non-Player entities,
 * or a true m_9236_().m_5776_() result, produce no message.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetDeathTpRandomizerProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("death_tp_randomizer = " + XptpModVariables.WorldVariables.get(world).randomize_death_return), false);
	}
}
