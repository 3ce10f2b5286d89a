/*
 * Runs once per tick for an entity under the teleport-home effect, damping its horizontal motion,
 * then handling start, cancel and finish of an XP-paid teleport. The start and cancel checks run
 * at most once every 20 ticks for players. The finish check runs on every tick. Several steps
 * share the capability flag teleport_initiated: the start step sets it and the cancel and finish
 * steps clear it, so each charge is announced once. The completion check re-reads the player's
 * level against XP_COST before it moves the player, deducts the cost and counts the teleport.
 */
package net.mcreator.xptp.procedures;

import java.text.DecimalFormat;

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

/**
 * Stateless holder for the per-tick procedure; all state lives in the entity's capability and the
 * world variables.
 */
public class TeleportingHomeOnEffectActiveTickProcedure {
	/**
	 * Here x, y and z are read only by the failure sound, which plays at these coordinates rather
	 * than at the entity's current position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity is ignored so every later capability lookup has a target.
		if (entity == null)
			return;
		// Re-applied every tick with 100, on the same per-player object that holds the 20-tick
		// gate below.
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_(Items.f_42584_, 100);
		// Both branches apply the same damping: X and Z are divided by 1.66 while Y is kept, so
		// 0.5 becomes about 0.301 on each tick that either condition holds.
		if (entity.m_20142_()) {
			entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / 1.66), entity.m_20184_().m_7098_(), (entity.m_20184_().m_7094_() / 1.66)));
		} else if (!entity.m_20096_()) {
			entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / 1.66), entity.m_20184_().m_7098_(), (entity.m_20184_().m_7094_() / 1.66)));
		}
		// Non-players always pass this negated check, so for them the block runs every tick.
		// Players pass only when the counter entry is absent, and the line below re-arms it for 20
		// ticks.
		if (!(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.m_36335_().m_41519_(XptpModItems.PERFORMANCE_TICK_COUNTER.get()))) {
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(XptpModItems.PERFORMANCE_TICK_COUNTER.get(), 20);
			// A non-player counts as 0, and a missing capability falls back to a fresh
			// PlayerVariables. For example, a value of 5 against a cost of 3 takes the start
			// branch, while 2 takes the cancel branch.
			if ((entity instanceof Player _plr7 ? _plr7.f_36078_ : 0) >= entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) {
				// Because the flag stays set for the rest of the charge, the announcement is made
				// only on the first gated pass and not on every later one.
				if (!(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).teleport_initiated)) {
					entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.teleport_initiated = true;
						capability.markSyncDirty();
					});
					// Runs before XP_COST and beginner_discount_active are read for the chat and
					// log lines below.
					CheckIfBeginnerDiscountIsActiveProcedure.execute(world, entity);
					// Duration is divided by 20 to give seconds, so a charge of 100 ticks prints
					// "5". The "#" pattern prints no fraction digits.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A7aConsuming [\u00A7d" 
						 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
						 + "\u00A7a] XP level(s) to teleport home\u00A7a in " 
						 + new DecimalFormat("#").format((XptpModVariables.WorldVariables.get(world).teleports_charge_duration / 20)) 
						 + " seconds")), false);
					// The discount suffix is added only when beginner_discount_active is set, and
					// it reads the percentage from the world variables.
					XptpMod.LOGGER.info(("XPTP = " 
					 + entity.m_5446_().getString() 
					 + " is teleporting home using " 
					 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
					 + " XP level(s)" 
					 + (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).beginner_discount_active ? (" with beginner discount of " 
					 + XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage + "%") : " ")));
				}
			} else {
				// Cancels the charge if the level drops below the cost mid-charge. With the effect
				// gone, the completion branch below does not run.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(XptpModMobEffects.TELEPORTING_HOME.get());
				// Clearing the flag lets a later reapplication of the effect announce a fresh
				// charge.
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.teleport_initiated = false;
					capability.markSyncDirty();
				});
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7cYou do not have the required [\u00A7d" 
					 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
					 + "\u00A7c] XP level(s) to teleport home"), false);
				// The shortfall uses "#.#", so a cost of 3 against a level of 1 logs "need 2".
				XptpMod.LOGGER.info(("XPTP != " 
				 + entity.m_5446_().getString() 
				 + " has failed to teleport home due to lacking the required amount of " 
				 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
				 + " XP level(s)...(need " 
				 + new DecimalFormat("#.#")
						.format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
						 - (entity instanceof Player _plr ? _plr.f_36078_ : 0)) 
				 + " more)"));
			}
			// Queued on every gated pass, whether it starts or cancels, to play 2 ticks later at
			// volume 0.1 and pitch 2. The server plays it with no excluded player, and the client
			// branch plays it locally.
			XptpMod.queueServerWork(2, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 0.1F, 2);
					else
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 0.1F, 2, false);
				}
			});
		}
		// This is evaluated every tick, outside the 20-tick gate, while the effect lasts.
		if (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(XptpModMobEffects.TELEPORTING_HOME.get()) && _livEnt2.m_21124_(XptpModMobEffects.TELEPORTING_HOME.get()).m_19557_() < 8) {
			// The effect is removed and the flag cleared before the cost is re-checked, so the
			// charge ends whether it succeeds or fails.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(XptpModMobEffects.TELEPORTING_HOME.get());
			entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.teleport_initiated = false;
				capability.markSyncDirty();
			});
			// The cost is re-checked because the level may have dropped during the up to 20 ticks
			// since the last gated check.
			if ((entity instanceof Player _plr14 ? _plr14.f_36078_ : 0) >= entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) {
				// Respawn point if it lies in the current dimension, otherwise the level's spawn point
				entity.m_6021_(entity instanceof ServerPlayer _spawnPlayer3 && !_spawnPlayer3.m_9236_().m_5776_() ? 
				 _spawnPlayer3.m_8963_().equals(_spawnPlayer3.m_9236_().m_46472_()) && _spawnPlayer3.m_8961_() != null ? _spawnPlayer3.m_8961_().m_123341_() : _spawnPlayer3.m_9236_().m_6106_().m_6789_() : 0.0, entity instanceof ServerPlayer _spawnPlayer4 && !_spawnPlayer4.m_9236_().m_5776_() ?
				   _spawnPlayer4.m_8963_().equals(_spawnPlayer4.m_9236_().m_46472_()) && _spawnPlayer4.m_8961_() != null ? _spawnPlayer4.m_8961_().m_123342_() : _spawnPlayer4.m_9236_().m_6106_().m_6527_() : 0.0, entity instanceof ServerPlayer _spawnPlayer5 && !_spawnPlayer5.m_9236_().m_5776_() ?
				    _spawnPlayer5.m_8963_().equals(_spawnPlayer5.m_9236_().m_46472_()) && _spawnPlayer5.m_8961_() != null ? _spawnPlayer5.m_8961_().m_123343_() : _spawnPlayer5.m_9236_().m_6106_().m_6526_() : 0.0);
				// The same destination is computed again for the server player's connection, with
				// the entity's current two rotation values passed as they are.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity instanceof ServerPlayer _spawnPlayer6 && !_spawnPlayer6.m_9236_().m_5776_() ? _spawnPlayer6.m_8963_().equals(_spawnPlayer6.m_9236_().m_46472_()) && 
						_spawnPlayer6.m_8961_() != null ? _spawnPlayer6.m_8961_().m_123341_() : _spawnPlayer6.m_9236_().m_6106_().m_6789_() : 0.0),
						(entity instanceof ServerPlayer _spawnPlayer7 && !_spawnPlayer7.m_9236_().m_5776_() ? _spawnPlayer7.m_8963_().equals(_spawnPlayer7.m_9236_().m_46472_()) && 
							_spawnPlayer7.m_8961_() != null ? _spawnPlayer7.m_8961_().m_123342_() : _spawnPlayer7.m_9236_().m_6106_().m_6527_() : 0.0), 
							(entity instanceof ServerPlayer _spawnPlayer8 && !_spawnPlayer8.m_9236_().m_5776_() ? _spawnPlayer8.m_8963_().equals(_spawnPlayer8.m_9236_().m_46472_()) && 
								_spawnPlayer8.m_8961_() != null ? _spawnPlayer8.m_8961_().m_123343_() : _spawnPlayer8.m_9236_().m_6106_().m_6526_() : 0.0),
								entity.m_146908_(), entity.m_146909_());
				// The ifPresent guard means the capability exists, so the orElseGet read returns
				// the stored count before it is incremented by one.
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.teleport_amount = entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).teleport_amount + 1;
					capability.markSyncDirty();
				});
				// The cost is cast to int before it is negated, so a cost of 3.7 passes -3.
				if (entity instanceof Player _player)
					_player.m_6749_(-((int) entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST));
				// Applied only on the server and only when tp_iframes is positive, lasting
				// tp_iframes ticks truncated to int with amplifier 4.
				if (XptpModVariables.WorldVariables.get(world).tp_iframes > 0 && entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_())
					livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) XptpModVariables.WorldVariables.get(world).tp_iframes, 4, false, (false)));
				XptpMod.LOGGER.info(("XPTP = Teleport of " + entity.m_5446_().getString() + " was succesful"));
				// Deferred by 2 ticks, the lambda reads the entity's position when it runs, so
				// effects appear at the destination. The three bursts are 125 particles with
				// spread 1 and speed 0, then 125 with speed 0.3, then 250 with no spread.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 125, 1, 1, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 125, 1, 1, 1, 0.3);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 250, 0, 0, 0, 0.3);
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3, 0.75F);
						else
							_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3, 0.75F, false);
					}
				});
			} else {
				// On this failure path no XP is taken and the teleport count is unchanged, while
				// the effect and flag were already cleared above.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7cYou do not have the required [\u00A7d" 
					 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
					 + "\u00A7c] XP level(s) to teleport home"), false);
				XptpMod.LOGGER.info(("XPTP != " 
				 + entity.m_5446_().getString() 
				 + " has failed to teleport home due to lacking the required amount of " 
				 + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
				 + " XP level(s)...(need " 
				 + new DecimalFormat("#.#")
						.format((entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) 
						 - (entity instanceof Player _plr ? _plr.f_36078_ : 0)) 
				 + " more)"));
				// The glass sound is placed at the x, y and z given to execute, which is where
				// this tick began.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.PLAYERS, 0.1F, 2);
						else
							_level.m_7785_((x), (y), (z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.PLAYERS, 0.1F, 2, false);
					}
				});
			}
		}
	}
}
