/*
 * Handles a request that has been accepted. It looks up the requester among the world's players by
 * display name, using this entity's linked_player. It removes INCOMING_REQUEST from the accepting
 * entity and gives the requester TELEPORTING_TO_PLAYER for the scaled charge time.
 */
package net.mcreator.xptp.procedures;

import java.util.ArrayList;

import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class RequestAcceptedOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity requested_player = null;
		// The loop runs over a copy of the player list, and a later match overwrites an earlier
		// one. It stays null if no name matches.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			if (entityiterator.m_5446_().getString().equals((entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)) {
				requested_player = entityiterator;
			}
		}
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(XptpModMobEffects.INCOMING_REQUEST.get());
		// Duration is teleports_charge_duration times the multiplier, cast to int: 100 × 1.5 gives
		// 150. The effect has amplifier 0, and the two false flags mean not ambient and not
		// visible.
		if (requested_player instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity
					.m_7292_(new MobEffectInstance(XptpModMobEffects.TELEPORTING_TO_PLAYER.get(),
							(int) (XptpModVariables.WorldVariables.get(world).teleports_charge_duration * XptpModVariables.WorldVariables.get(world).player_tp_charge_duration_multiplier), 0,
							false, false));
	}
}
