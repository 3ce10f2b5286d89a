/*
 * Runs each tick while the teleporting-to-player effect is active on an entity, charging a paid
 * teleport to the player named in its linked_player variable. A cooldown on the tick-counter item
 * limits the setup pass to once per 20 ticks. That pass looks up the linked player and calls
 * CalculatePlayerTPProcedure. It then either announces the charge once, guarded by
 * teleport_initiated, or cancels it when XP levels fall short. A second check runs every tick and
 * fires when the effect has under 8 ticks left: it removes the effect, rechecks XP, moves the
 * entity onto the target, charges XP_COST levels and plays particles and sound. State shared with
 * other procedures lives in the player variables capability and the world variables.
 */
package net.mcreator.xptp.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.init.XptpModItems;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class TeleportingToPlayerOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays null unless some entity's name equals linked_player. Messages name the linked
		// player instead, and the teleport needs a match.
		Entity target_player = null;
		// Resets a 100-tick cooldown on this item every tick, so the item stays on cooldown for as
		// long as the effect runs and for up to 5 seconds after it ends.
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_(Items.f_42584_, 100);
		// Slow horizontal movement while charging the teleport
		if (entity.m_20142_()) {
			// Each tick, horizontal velocity is divided by 1.66 while sprinting or airborne, so
			// 0.3 blocks per tick drops to about 0.18. Vertical velocity is kept, so falling is
			// unchanged. Both branches apply the same change.
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 1.66, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() / 1.66));
		} else if (!entity.m_20096_()) {
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 1.66, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() / 1.66));
		}
		// The tick counter item's cooldown throttles this check to once every 20 ticks
		if (!((entity instanceof Player _plr ? _plr.m_36335_().m_41519_(XptpModItems.PERFORMANCE_TICK_COUNTER.get()) : false))) {
			if (entity instanceof Player _player) {
				// Setting the 20-tick cooldown right after passing the check makes the next pass
				// run 20 ticks later.
				_player.m_36335_().m_41524_(XptpModItems.PERFORMANCE_TICK_COUNTER.get(), 20);
			}
			// Iterates over a copy of the list. Matching is by name text, the search covers only
			// world.m_6907_(), and when several names match the last one wins.
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				if (entityiterator.m_5446_().getString().equals((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)) {
					target_player = entityiterator;
				}
			}
			// Runs before the XP comparison below, which reads XP_COST right after this call;
			// target_player may still be null at this point.
			CalculatePlayerTPProcedure.execute(world, entity, entity, target_player);
			// Non-players count as level 0, so they pass only when XP_COST is 0 or less. Example:
			// level 5 against a cost of 3 passes, while level 2 fails.
			if (((entity instanceof Player _plr ? _plr.f_36078_ : 0)) >= (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) {
				// teleport_initiated makes the announcement, discount check and log run once per
				// charge; it is reset when the charge is cancelled or finishes.
				if (!(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).teleport_initiated) {
					entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.teleport_initiated = true;
						capability.markSyncDirty();
					});
					CheckIfBeginnerDiscountIsActiveProcedure.execute(world, entity);
					// Charge time is shown in seconds as teleports_charge_duration / 20 rounded to
					// a whole number, e.g. 100 ticks gives 5.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A7aConsuming [\u00A7d" + new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + "\u00A7a] XP level(s) to teleport to \u00A7b"
							+ (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player + "\u00A7a in " + new DecimalFormat("#").format((XptpModVariables.WorldVariables.get(world).teleports_charge_duration) / 20.0d) + " seconds")), false);
					// The linked player is told only when it was found, is a player, and this runs
					// on the server side.
					if (target_player instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A7b" + entity.m_5446_().getString() + "\u00A7a is teleporting to you\u00A7a in " + new DecimalFormat("#").format((XptpModVariables.WorldVariables.get(world).teleports_charge_duration) / 20.0d) + " seconds")),
								false);
					XptpMod.LOGGER.info("XPTP = " + entity.m_5446_().getString() + " is teleporting to " + (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player + " using "
							+ new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + " XP level(s)"
							+ (((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).beginner_discount_active
									? " with beginner discount of " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage + "%"
									: " ")));
				}
			} else {
				// Removing the effect here also stops the end-of-charge check below from firing,
				// since that check needs the effect to be present.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get());
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.teleport_initiated = false;
					capability.markSyncDirty();
				});
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(
							Component.m_237113_(("\u00A7cYou do not have the required [\u00A7d" + new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + "\u00A7c] XP level(s) to teleport to \u00A7e"
									+ (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)),
							false);
				// The shortfall is XP_COST minus the current level, e.g. a cost of 5 at level 3
				// logs need 2 more.
				XptpMod.LOGGER.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport to " + (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player + " due to lacking the required amount of "
						+ new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + " XP level(s)...(need " + new DecimalFormat("#.#").format(
								(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST - ((entity instanceof Player _plr ? _plr.f_36078_ : 0))) + " more)");
			}
			// Plays a quiet, high-pitched pickup sound two ticks later, on every throttled pass
			// whether the charge continues or was cancelled. The server broadcasts it and a client
			// plays it locally.
			XptpMod.queueServerWork(2, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 0.1F, 2);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS,
								0.1F, 2, false);
					}
				}
			});
		}
		// Teleport once the effect is about to run out
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get()) && _livEnt.m_21124_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get()).m_19557_() < 8) {
			// Removing the effect and clearing teleport_initiated first makes this block run once
			// and frees the entity to start a new charge, whatever the outcome below.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get());
			entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.teleport_initiated = false;
				capability.markSyncDirty();
			});
			// XP is checked again at the moment of teleport, since levels can be spent during the
			// charge.
			if (((entity instanceof Player _plr ? _plr.f_36078_ : 0)) >= (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) {
				// target_player is only filled on throttled passes, so it is searched for again
				// here.
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (entityiterator.m_5446_().getString().equals((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)) {
						target_player = entityiterator;
					}
				}
				// With the linked player gone, the charge ends without a teleport or a cost.
				if (target_player == null)
					return;
				// Moves the entity to the target's coordinates. For a server player, the
				// connection teleport also sends the new position to the client and keeps the
				// current yaw and pitch.
				entity.m_6021_((target_player.m_20185_()), (target_player.m_20186_()), (target_player.m_20189_()));
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((target_player.m_20185_()), (target_player.m_20186_()), (target_player.m_20189_()), entity.m_146908_(), entity.m_146909_());
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					// Counts successful teleports; the count goes up only on this path.
					capability.teleport_amount = (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).teleport_amount + 1;
					capability.markSyncDirty();
				});
				if (entity instanceof Player _player)
					_player.m_6749_(-((int) (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST));
				// tp_iframes is the effect duration in ticks, truncated, and a value of 0 or less
				// skips the effect. The effect uses amplifier 4, with no ambient flag and no
				// particles.
				if (XptpModVariables.WorldVariables.get(world).tp_iframes > 0) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) XptpModVariables.WorldVariables.get(world).tp_iframes, 4, false, false));
				}
				XptpMod.LOGGER.info("XPTP = Teleport of " + entity.m_5446_().getString() + " was succesful");
				// Waits two ticks so the effects appear at the new position, one block above the
				// feet. They are two bursts of 125 particles with spread 1, a 250-particle burst
				// with no spread, and a loud, low sound.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, (entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()), 125, 1, 1, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, (entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()), 125, 1, 1, 1, 0.3);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, (entity.m_20185_()), (entity.m_20186_() + 1), (entity.m_20189_()), 250, 0, 0, 0, 0.3);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3, 0.75F);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3,
									0.75F, false);
						}
					}
				});
			} else {
				// Levels fell short during the charge. The effect was already removed above, so
				// only a message, a log line and a glass-break sound follow, and no XP is taken.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(
							Component.m_237113_(("\u00A7cYou do not have the required [\u00A7d" + new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + "\u00A7c] XP level(s) to teleport to \u00A7e"
									+ (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).linked_player)),
							false);
				XptpMod.LOGGER.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport home due to lacking the required amount of "
						+ new DecimalFormat("#").format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST) + " XP level(s)...(need " + new DecimalFormat("#.#").format(
								(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new)).XP_COST - ((entity instanceof Player _plr ? _plr.f_36078_ : 0))) + " more)");
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Uses the x, y, z passed into execute rather than the entity's
							// current position.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.PLAYERS, 0.1F, 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.PLAYERS, 0.1F, 2, false);
						}
					}
				});
			}
		}
	}
}
