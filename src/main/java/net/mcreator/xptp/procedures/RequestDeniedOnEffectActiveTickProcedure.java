/*
 * Handles a request that has been denied. It finds the requester by display name from this
 * entity's linked_player, then removes INCOMING_REQUEST from this entity and REQUEST_SENT from the
 * requester. No teleport effect is given.
 */
package net.mcreator.xptp.procedures;

import java.util.ArrayList;

import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class RequestDeniedOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity requested_player = null;
		// Matching is by display-name string, and the last match wins.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			if (entityiterator.m_5446_().getString().equals((entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)) {
				requested_player = entityiterator;
			}
		}
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(XptpModMobEffects.INCOMING_REQUEST.get());
		// If no player matched, only this entity's effect is removed.
		if (requested_player instanceof LivingEntity _entity)
			_entity.m_21195_(XptpModMobEffects.REQUEST_SENT.get());
	}
}
