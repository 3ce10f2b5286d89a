/*
 * Handles a teleport request from the sender to the player in the target_player argument. It
 * stores a cost based on the distance to the target and refuses if the sender's XP level is below
 * it. It also refuses if the target already carries any request or teleport effect. Otherwise each
 * side gets the other's display name in linked_player plus a timed marker: REQUEST_SENT on the
 * sender and INCOMING_REQUEST on the target. The accept and deny commands react to
 * INCOMING_REQUEST, and the effects they grant keep the target busy here.
 */
package net.mcreator.xptp.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CMDTpaProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) throws CommandSyntaxException {
		if (entity == null)
			return;
		// A target that cannot be found ends the command here with the game's error.
		EntityArgument.m_91452_(arguments, "target_player");
		// The cost comes from the distance to the target's position and is stored on the sender.
		CalculateLocationTPProcedure.execute(world, commandParameterEntity(arguments, "target_player").m_20185_(), commandParameterEntity(arguments, "target_player").m_20186_(),
				commandParameterEntity(arguments, "target_player").m_20189_(), entity, entity);
		// Non-players count as level 0; the busy checks run only after this cost check passes, so
		// a sender short of XP is told about XP even when the target is busy.
		if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= (entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
				.orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) {
			// First busy group: the target holds an incoming request, or the accepted or denied
			// marker that tpaccept and tpdeny give for 60 ticks.
			if ((commandParameterEntity(arguments, "target_player") instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(XptpModMobEffects.INCOMING_REQUEST.get())) || (commandParameterEntity(arguments, "target_player") instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(XptpModMobEffects.REQUEST_ACCEPTED.get()))
					|| (commandParameterEntity(arguments, "target_player") instanceof LivingEntity _livEnt6 && _livEnt6.m_21023_(XptpModMobEffects.REQUEST_DENIED.get()))) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("§c" + commandParameterEntity(arguments, "target_player").m_5446_().getString() + " is currently already receiving a teleport request, please try again later")), false);
			} else if ((commandParameterEntity(arguments, "target_player") instanceof LivingEntity _livEnt8 && _livEnt8.m_21023_(XptpModMobEffects.REQUEST_SENT.get())) || (commandParameterEntity(arguments, "target_player") instanceof LivingEntity _livEnt10 && _livEnt10.m_21023_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get()))) {
				// Second busy group: the target is itself asking someone or is charging a teleport
				// to a player.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("§c" + commandParameterEntity(arguments, "target_player").m_5446_().getString() + " is currently teleporting to someone else, please try again later")), false);
			} else {
				// Only this branch changes state; both busy branches just send a message.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("§aSent a teleport request to §b" + commandParameterEntity(arguments, "target_player").m_5446_().getString())), false);
				(commandParameterEntity(arguments, "target_player").getCapability(XptpModVariables.PLAYER_VARIABLES)).ifPresent(capability -> {
					// Links are display-name strings, and each side gets the other's name,
					// overwriting any earlier link on either player.
					capability.linked_player = entity.m_5446_().getString();
					capability.markSyncDirty();
				});
				(entity.getCapability(XptpModVariables.PLAYER_VARIABLES)).ifPresent(capability -> {
					capability.linked_player = commandParameterEntity(arguments, "target_player").m_5446_().getString();
					capability.markSyncDirty();
				});
				// Both markers use tp_ask_duration cast to int ticks and are applied in the same
				// call, so they have equal lengths; 600.9 becomes 600.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(XptpModMobEffects.REQUEST_SENT.get(), (int) XptpModVariables.WorldVariables.get(world).tp_ask_duration, 0, true, false));
				if (commandParameterEntity(arguments, "target_player") instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(XptpModMobEffects.INCOMING_REQUEST.get(), (int) XptpModVariables.WorldVariables.get(world).tp_ask_duration, 0, true, false));
			}
		} else {
			// XP_COST is printed without decimals, and the target's name is resolved again for the
			// message.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("§cYou do not have the required [§d" + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES)
								.orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + "§c] XP level(s) to teleport to " + commandParameterEntity(arguments, "target_player").m_5446_().getString())), false);
			// The shortfall is cost minus level, so a cost of 12 at level 5 logs need 7 more.
			XptpMod.LOGGER
					.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport " + commandParameterEntity(arguments, "target_player").m_5446_().getString() + " due to lacking the required amount of "
							+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + " XP level(s)...(need "
							+ new DecimalFormat("#.#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) - ((entity instanceof Player _plr8 ? _plr8.f_36078_ : 0)))
							+ " more)");
		}
	}

	/**
	 * Resolves the named entity argument anew on each call; on CommandSyntaxException it prints
	 * the stack trace and returns null instead of throwing. In execute the target was already
	 * resolved once without this guard, so a bad target ends the command before any call here.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String input) {
		try {
			return EntityArgument.m_91452_(arguments, input);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
