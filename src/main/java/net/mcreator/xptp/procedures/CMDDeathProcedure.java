/*
 * Starts a charged teleport to the player's stored death point once their XP level covers the
 * cost. The cost is first recomputed into XP_COST from death_x, death_y and death_z and then
 * compared with the level. On success a TELEPORTING_DEATH effect is applied whose length comes
 * from two world settings; otherwise the player gets a chat notice and the shortfall is logged.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CMDDeathProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Must run before the comparison below, which reads the XP_COST this call writes; a
		// missing capability yields fresh PlayerVariables values as the target.
		CalculateLocationTPProcedure.execute(world, entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_x,
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_y,
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_z, entity, entity);
		// Entities that are not players count as level 0, and a level equal to the cost passes.
		if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= (entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
				.orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) {
			// Duration is teleports_charge_duration times death_tp_charge_duration_multiplier,
			// truncated to int ticks: 100 × 1.5 gives 150, and 100 × 0.333 gives 33.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(XptpModMobEffects.TELEPORTING_DEATH.get(), (int) (XptpModVariables.WorldVariables.get(world).teleports_charge_duration
						* XptpModVariables.WorldVariables.get(world).death_tp_charge_duration_multiplier), 0, true, false));
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				// The notice names the last important death only when the world's priority flag is
				// set and the player currently carries ARMOR_VALUE_SAVED.
				_player.m_5661_(Component.m_237113_(("§cYou do not have the required [§d" + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
								.orElseGet(XptpModVariables.PlayerVariables::new).XP_COST)
						+ "§c] XP level(s) to teleport "
						+ (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get()))
								? "last important death"
								: "last death"))), false);
			}
			// The shortfall is cost minus level, so a cost of 7 at level 4 logs need 3 more.
			XptpMod.LOGGER
					.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport home due to lacking the required amount of "
							+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + " XP level(s)...(need "
							+ new DecimalFormat("#.#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) - ((entity instanceof Player _plr8 ? _plr8.f_36078_ : 0)))
							+ " more)");
		}
	}
}
