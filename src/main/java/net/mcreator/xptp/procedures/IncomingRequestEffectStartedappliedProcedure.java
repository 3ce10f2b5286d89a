/*
 * Shows a player who has received a teleport request who sent it and how to answer it, then logs
 * the request and plays a level-up sound at the given coordinates. The chat lines go out only when
 * the player's level is not client-side. The sound is picked per side. An entity that is not a
 * player gets no message and no sound; the call is logged as an error instead.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class IncomingRequestEffectStartedappliedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The requester is named by linked_player, which is read even when that player is not
		// online.
		String requested_player = (entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player;
		// Only players reach the chat and sound steps, and anything else falls through to the
		// error log.
		if (entity instanceof Player) {
			// Each of the three chat lines repeats the pattern match and sends only when the level
			// is not client-side; the section-sign codes colour the text.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00a7bIncoming teleport request from \u00a7a" + requested_player), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00a7e/tpaccept \u00a76- Accept teleport"), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00a7e/tpdeny \u00a76- Deny teleport"), false);
			// Unlike the chat lines, this log entry is written on whichever side runs the
			// procedure.
			XptpMod.LOGGER.info("XPTP = " + requested_player + " has sent a teleport request to " + entity.m_5446_().getString());
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// Passing null as the player excludes no one from hearing it; volume 0.6 and
					// pitch 2 are used on both sides.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL, 0.6F, 2f);
				} else {
					// The client-side call plays the sound locally only, and the final false turns
					// off the distance delay.
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL, 0.6F, 2f, false);
				}
			}
		} else {
			// The message still calls the entity a player even though this branch is reached only
			// when it is not one.
			XptpMod.LOGGER
					.error("XPTP != " + requested_player + " has sent a teleport request to " + entity.m_5446_().getString()
							+ " - however the player who sent the request isn't a type of player, does this player not exist?");
		}
	}
}
