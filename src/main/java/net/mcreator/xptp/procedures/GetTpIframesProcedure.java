/*
 * Sends a Player entity tp_iframes = followed by the world's tp_iframes value, using the field
 * name as the label. Null or non-Player entities, or a true m_9236_().m_5776_() check, receive
 * nothing.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetTpIframesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("tp_iframes = " + XptpModVariables.WorldVariables.get(world).tp_iframes), false);
	}
}
