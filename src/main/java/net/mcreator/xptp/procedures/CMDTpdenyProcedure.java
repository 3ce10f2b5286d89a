/*
 * Denies a pending teleport request: if INCOMING_REQUEST is present it confirms in chat and
 * applies REQUEST_DENIED for 60 ticks, otherwise it replies that there is nothing to deny.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.init.XptpModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class CMDTpdenyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(XptpModMobEffects.INCOMING_REQUEST.get())) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§5Denied teleport request!"), false);
			// INCOMING_REQUEST is left in place, and CMDTpaProcedure treats REQUEST_DENIED as busy
			// too, so the player takes no new requests meanwhile.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(XptpModMobEffects.REQUEST_DENIED.get(), 60, 0, false, false));
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§cThere is no teleport request to deny"), false);
		}
	}
}
