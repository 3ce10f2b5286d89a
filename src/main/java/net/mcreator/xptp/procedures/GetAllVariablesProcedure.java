/*
 * Sends a Player entity one text line per world setting, each a label, " = " and the current
 * value, in the fixed order below. A null entity, a non-Player entity, or a true
 * m_9236_().m_5776_() check gets nothing. Each line fetches WorldVariables.get(world) again and
 * repeats the same type and side test.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetAllVariablesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The pattern variable _player exists only inside its own if statement, so every block
		// below repeats the instanceof test to bind it again.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("beginnerDiscount_count = " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_count), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("beginnerDiscount_percentage = " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage), false);
		// This label matches the field name, while GetHomeTpChargeDurationMultiplierProcedure
		// prints the same value as charge_tp_home_multiplier.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("home_tp_charge_duration_multiplier = " + XptpModVariables.WorldVariables.get(world).home_tp_charge_duration_multiplier), false);
		// The label text differs from the field name and from the single getter's label,
		// charge_tp_death_multiplier.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("death_tp_charge_duration_multipler = " + XptpModVariables.WorldVariables.get(world).death_tp_charge_duration_multiplier), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("player_tp_charge_duration_multiplier = " + XptpModVariables.WorldVariables.get(world).player_tp_charge_duration_multiplier), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("tp_ask_duration = " + XptpModVariables.WorldVariables.get(world).tp_ask_duration), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("tp_iframes = " + XptpModVariables.WorldVariables.get(world).tp_iframes), false);
		// The label matches the field here, but GetTeleportChargeDurationProcedure prints this
		// field as tp_charge_duration.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("teleports_charge_duration = " + XptpModVariables.WorldVariables.get(world).teleports_charge_duration), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("cost_multiplier = " + XptpModVariables.WorldVariables.get(world).cost_multiplier), false);
		// The three enabled_ flags print under their field names here, while the single getters
		// label them tp_home_allowed, tp_death_allowed and tp_player_allowed.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("enabled_tp_home = " + XptpModVariables.WorldVariables.get(world).enabled_tp_home), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("enabled_tp_death = " + XptpModVariables.WorldVariables.get(world).enabled_tp_death), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("enabled_tp_players = " + XptpModVariables.WorldVariables.get(world).enabled_tp_players), false);
		// armored_death_priority labels the field death_register_priotize_important, as in
		// GetArmoredDeathPriorityProcedure, so search by field name when tracing it.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("armored_death_priority = " + XptpModVariables.WorldVariables.get(world).death_register_priotize_important), false);
		// death_tp_randomizer labels randomize_death_return, the flag DeathTpRandomizerProcedure
		// sets; this is the last line sent.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("death_tp_randomizer = " + XptpModVariables.WorldVariables.get(world).randomize_death_return), false);
	}
}
