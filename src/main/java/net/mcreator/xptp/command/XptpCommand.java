/*
 * Builds the /xptp command tree each time commands are registered. The bare command prints all
 * settings through GetAllVariablesProcedure. Each of fourteen settings gets a literal child from
 * setting(), which pairs a getter procedure for the read form with a setter procedure for the form
 * that takes a value. Nine settings parse a double and five parse a boolean. Reads pass the
 * source's level and an entity from entity(), and writes pass the level and the whole command
 * context.
 */
package net.mcreator.xptp.command;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.BiConsumer;

import net.mcreator.xptp.procedures.ArmoredDeathPriorityProcedure;
import net.mcreator.xptp.procedures.BeginnerDiscountCountProcedure;
import net.mcreator.xptp.procedures.BeginnerDiscountPercentageProcedure;
import net.mcreator.xptp.procedures.DeathTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.DeathTpRandomizerProcedure;
import net.mcreator.xptp.procedures.GetAllVariablesProcedure;
import net.mcreator.xptp.procedures.GetArmoredDeathPriorityProcedure;
import net.mcreator.xptp.procedures.GetBeginnerDiscountCountProcedure;
import net.mcreator.xptp.procedures.GetBeginnerDiscountPercentageProcedure;
import net.mcreator.xptp.procedures.GetDeathTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.GetDeathTpRandomizerProcedure;
import net.mcreator.xptp.procedures.GetHomeTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.GetPlayerTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.GetTeleportChargeDurationProcedure;
import net.mcreator.xptp.procedures.GetTpAskDurationProcedure;
import net.mcreator.xptp.procedures.GetTpCostMultiplierProcedure;
import net.mcreator.xptp.procedures.GetTpDeathAllowedProcedure;
import net.mcreator.xptp.procedures.GetTpHomeAllowedProcedure;
import net.mcreator.xptp.procedures.GetTpIframesProcedure;
import net.mcreator.xptp.procedures.GetTpPlayerAllowedProcedure;
import net.mcreator.xptp.procedures.HomeTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.PlayerTpChargeDurationMultiplierProcedure;
import net.mcreator.xptp.procedures.TeleportChargeDurationProcedure;
import net.mcreator.xptp.procedures.TpAskDurationProcedure;
import net.mcreator.xptp.procedures.TpCostMultiplierProcedure;
import net.mcreator.xptp.procedures.TpDeathAllowedProcedure;
import net.mcreator.xptp.procedures.TpHomeAllowedProcedure;
import net.mcreator.xptp.procedures.TpIframesProcedure;
import net.mcreator.xptp.procedures.TpPlayerAllowedProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * "/xptp" shows every world setting, "/xptp NAME" shows one and "/xptp NAME VALUE" sets it.
 */
@Mod.EventBusSubscriber
public class XptpCommand {
	/**
	 * Runs on the game event bus for each RegisterCommandsEvent. The root literal and all fourteen
	 * setting children are attached in one chained expression.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The root alone runs the full report. Every form of this command hands Brigadier a result
		// of 0, whatever the procedure did.
		event.getDispatcher().register(Commands.m_82127_("xptp").executes(arguments -> {
			GetAllVariablesProcedure.execute(arguments.getSource().getUnsidedLevel(), entity(arguments));
			return 0;
		})
				.then(setting("beginner_discount_count", DoubleArgumentType.doubleArg(), GetBeginnerDiscountCountProcedure::execute, BeginnerDiscountCountProcedure::execute))
				.then(setting("beginner_discount_percentage", DoubleArgumentType.doubleArg(), GetBeginnerDiscountPercentageProcedure::execute, BeginnerDiscountPercentageProcedure::execute))
				.then(setting("charge_tp_home_multiplier", DoubleArgumentType.doubleArg(), GetHomeTpChargeDurationMultiplierProcedure::execute, HomeTpChargeDurationMultiplierProcedure::execute))
				.then(setting("charge_tp_death_multiplier", DoubleArgumentType.doubleArg(), GetDeathTpChargeDurationMultiplierProcedure::execute, DeathTpChargeDurationMultiplierProcedure::execute))
				.then(setting("charge_tp_player_multiplier", DoubleArgumentType.doubleArg(), GetPlayerTpChargeDurationMultiplierProcedure::execute, PlayerTpChargeDurationMultiplierProcedure::execute))
				.then(setting("tp_ask_duration", DoubleArgumentType.doubleArg(), GetTpAskDurationProcedure::execute, TpAskDurationProcedure::execute))
				.then(setting("tp_iframes", DoubleArgumentType.doubleArg(), GetTpIframesProcedure::execute, TpIframesProcedure::execute))
				.then(setting("tp_charge_duration", DoubleArgumentType.doubleArg(), GetTeleportChargeDurationProcedure::execute, TeleportChargeDurationProcedure::execute))
				.then(setting("cost_multiplier", DoubleArgumentType.doubleArg(), GetTpCostMultiplierProcedure::execute, TpCostMultiplierProcedure::execute))
				.then(setting("tp_home_allowed", BoolArgumentType.bool(), GetTpHomeAllowedProcedure::execute, TpHomeAllowedProcedure::execute))
				.then(setting("tp_death_allowed", BoolArgumentType.bool(), GetTpDeathAllowedProcedure::execute, TpDeathAllowedProcedure::execute))
				.then(setting("tp_player_allowed", BoolArgumentType.bool(), GetTpPlayerAllowedProcedure::execute, TpPlayerAllowedProcedure::execute))
				.then(setting("armored_death_priority", BoolArgumentType.bool(), GetArmoredDeathPriorityProcedure::execute, ArmoredDeathPriorityProcedure::execute))
				.then(setting("death_tp_randomizer", BoolArgumentType.bool(), GetDeathTpRandomizerProcedure::execute, DeathTpRandomizerProcedure::execute)));
	}

	/**
	 * Builds one setting's node. The name alone runs getter with the level and the entity from
	 * entity(). The name followed by an argument called value runs setter instead. The setter
	 * receives the whole context rather than a parsed value, so reading the argument is left to
	 * it. For example, /xptp cost_multiplier 2 reaches TpCostMultiplierProcedure, and a later
	 * /xptp cost_multiplier prints cost_multiplier = 2.0.
	 */
	private static LiteralArgumentBuilder<CommandSourceStack> setting(String name, ArgumentType<?> value, BiConsumer<LevelAccessor, Entity> getter,
			BiConsumer<LevelAccessor, CommandContext<CommandSourceStack>> setter) {
		return Commands.m_82127_(name).executes(arguments -> {
			getter.accept(arguments.getSource().getUnsidedLevel(), entity(arguments));
			return 0;
		}).then(Commands.m_82129_("value", value).executes(arguments -> {
			// This is reached only after the value has parsed as the node's type.
			// DoubleArgumentType.doubleArg() has no bounds, so any double, including a negative
			// one, gets through. /xptp cost_multiplier abc stops at Invalid double 'abc', and the
			// setting stays at 1.
			setter.accept(arguments.getSource().getUnsidedLevel(), arguments);
			return 0;
		}));
	}

	// As in the other commands, a source without an entity gets a fake player on a server level.
	private static Entity entity(CommandContext<CommandSourceStack> arguments) {
		// When the source has no entity and the level is not a ServerLevel, null is returned
		// unchanged and the getter receives null.
		Level world = arguments.getSource().getUnsidedLevel();
		Entity entity = arguments.getSource().m_81373_();
		if (entity == null && world instanceof ServerLevel _servLevel)
			entity = FakePlayerFactory.getMinecraft(_servLevel);
		return entity;
	}
}
