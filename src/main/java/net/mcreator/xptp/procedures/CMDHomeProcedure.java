/*
 * Starts a charged teleport home once the player's XP level covers the cost. The destination
 * passed to CalculateLocationTPProcedure is worked out inline for each axis, and an entity that is
 * not a ServerPlayer, or fails the level check, gets (0, 0, 0) instead, so its cost is measured to
 * that point. On success a TELEPORTING_HOME effect is applied at amplifier 0 with particles off.
 * Otherwise the player is told the required level and the log records how many levels are missing.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CMDHomeProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The cost is recomputed before the check so that XP_COST matches the distance to where
		// TeleportingHomeOnEffectActiveTickProcedure teleports: the respawn point if it lies in the
		// current dimension, otherwise the level's spawn point.
		CalculateLocationTPProcedure.execute(world,
				entity instanceof ServerPlayer _spawnPlayer3 && !_spawnPlayer3.m_9236_().m_5776_() ? _spawnPlayer3.m_8963_().equals(_spawnPlayer3.m_9236_().m_46472_()) && _spawnPlayer3.m_8961_() != null ? _spawnPlayer3.m_8961_().m_123341_() : _spawnPlayer3.m_9236_().m_6106_().m_6789_() : 0.0,
				entity instanceof ServerPlayer _spawnPlayer4 && !_spawnPlayer4.m_9236_().m_5776_() ? _spawnPlayer4.m_8963_().equals(_spawnPlayer4.m_9236_().m_46472_()) && _spawnPlayer4.m_8961_() != null ? _spawnPlayer4.m_8961_().m_123342_() : _spawnPlayer4.m_9236_().m_6106_().m_6527_() : 0.0,
				entity instanceof ServerPlayer _spawnPlayer5 && !_spawnPlayer5.m_9236_().m_5776_() ? _spawnPlayer5.m_8963_().equals(_spawnPlayer5.m_9236_().m_46472_()) && _spawnPlayer5.m_8961_() != null ? _spawnPlayer5.m_8961_().m_123343_() : _spawnPlayer5.m_9236_().m_6106_().m_6526_() : 0.0,
				entity, entity);
		// XP_COST here is the value the call above just stored; a player exactly at the cost
		// passes because the test is >=, and non-players count as level 0.
		if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= (entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
				.orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) {
			// Charge time is teleports_charge_duration times home_tp_charge_duration_multiplier
			// cast to int, so 60 × 2.5 gives 150 ticks and any fraction is dropped.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(XptpModMobEffects.TELEPORTING_HOME.get(), (int) (XptpModVariables.WorldVariables.get(world).teleports_charge_duration
						* XptpModVariables.WorldVariables.get(world).home_tp_charge_duration_multiplier), 0, true, false));
		} else {
			// XP_COST is printed with pattern #, which shows no decimals; the value is already
			// whole because CalculateLocationTPProcedure rounds it up.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("§cYou do not have the required [§d" + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
								.orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + "§c] XP level(s) to teleport home")), false);
			// The shortfall uses pattern #.#, so a cost of 9 at level 6 logs need 3 more.
			XptpMod.LOGGER
					.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport home due to lacking the required amount of "
							+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + " XP level(s)...(need "
							+ new DecimalFormat("#.#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) - ((entity instanceof Player _plr8 ? _plr8.f_36078_ : 0)))
							+ " more)");
		}
	}
}
