/*
 * Drives a charge-then-teleport return to the entity's last recorded death position, working from
 * the player capability (XP_COST, death_x/y/z, teleport_initiated, teleport_amount) and settings
 * read through WorldVariables.get(world). Each call slows horizontal motion. At most once per
 * 20-tick counter-item cooldown, it checks the player's level against XP_COST: it either starts or
 * continues the charge, or it cancels the teleporting-death effect. When that effect has under 8
 * ticks left, it removes the effect and checks the level again. With enough levels it moves the
 * entity, counts the teleport and takes the levels; without them it reports the failure.
 * teleport_initiated links separate calls, so the start message and log appear only once for each
 * charge.
 */
package net.mcreator.xptp.procedures;

import java.text.DecimalFormat;

import net.mcreator.xptp.XptpMod;
import net.mcreator.xptp.init.XptpModItems;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute entry point and keeps no fields, so every piece of state that
 * carries over between calls lives in the entity capability or the world variables.
 */
public class TeleportingDeathOnEffectActiveTickProcedure {
	/**
	 * A null entity returns at once. The x, y, z parameters are used only for the glass-break
	 * sound on a failed teleport, while every other position is read from the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each call sets this vanilla item's cooldown back to 100 ticks, so it stays on cooldown
		// for as long as calls keep arriving, plus 100 ticks after the last one.
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_(Items.f_42584_, 100);
		// Both branches make the same change: x and z velocity are divided by 1.66 and y is kept.
		// A horizontal speed of 0.5 becomes about 0.301 after one call and about 0.181 after two.
		if (entity.m_20142_()) {
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 1.66, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() / 1.66));
		} else if (!entity.m_20096_()) {
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 1.66, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() / 1.66));
		}
		// The counter item's cooldown limits this check to once every 20 ticks
		if (!(entity instanceof Player _plrCldCheck2 && _plrCldCheck2.m_36335_().m_41519_(XptpModItems.PERFORMANCE_TICK_COUNTER.get()))) {
			// The cooldown is set before the level test, so the next check waits 20 ticks whether
			// this one passes or fails.
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(XptpModItems.PERFORMANCE_TICK_COUNTER.get(), 20);
			// An entity that is not a player counts as level 0, and a missing capability falls
			// back to a fresh PlayerVariables, so the test then uses that object's default
			// XP_COST.
			if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) {
				// The flag is false only on the first passing check of a charge, so the chat
				// message and log line below are produced once, while the sound in the queued task
				// plays on every passing check.
				if (!entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).teleport_initiated) {
					entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.teleport_initiated = true;
						capability.markSyncDirty();
					});
					// This runs after the flag is set and before XP_COST and
					// beginner_discount_active are read for the message and log.
					CheckIfBeginnerDiscountIsActiveProcedure.execute(world, entity);
					// The number of seconds is teleports_charge_duration divided by 20 and
					// formatted with no decimals, so a value of 100 shows "5". The "important"
					// wording appears only when the world option is on and the entity has the
					// ARMOR_VALUE_SAVED effect.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_("§a" + "Consuming [" + "§d" + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST)
										+ "§a" + "] XP level(s) to teleport "
										+ (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get())
												? "last important death"
												: "last death") + "§a" + " in " + new DecimalFormat("#").format((XptpModVariables.WorldVariables.get(world).teleports_charge_duration / 20)) + " seconds"),
								false);
					// When beginner_discount_active is false, the log line ends with a single
					// space and no discount text.
					XptpMod.LOGGER.info("XPTP = " + entity.m_5446_().getString() + " is teleporting "
							+ (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && entity instanceof LivingEntity _livEnt9 && _livEnt9.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get())
									? "last important death"
									: "last death")
							+ " using " + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + " XP level(s)"
							+ (entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).beginner_discount_active
									? " with beginner discount of " + XptpModVariables.WorldVariables.get(world).beginnerDiscount_percentage + "%"
									: " "));
				}
				// The task is queued with a delay of 2 and reads the entity's position when it
				// runs. Its two branches split on m_5776_: one uses m_5594_ with a null player and
				// the other uses m_7785_.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 0.1F, 2);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 0.1F, 2, false);
						}
					}
				});
			} else {
				// Removing the effect here cancels the charge, so the teleport below does not run.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(XptpModMobEffects.TELEPORTING_DEATH.get());
				// Clearing the flag means that a charge started later will show its start message
				// and log line again.
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.teleport_initiated = false;
					capability.markSyncDirty();
				});
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(
							Component.m_237113_("§c" + "You do not have the required [" + "§d"
									+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + "§c"
									+ "] XP level(s) to teleport " + (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && entity instanceof LivingEntity _livEnt2
											&& _livEnt2.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get()) ? "last important death" : "last death")),
							false);
				// The shortfall is XP_COST minus the current level, formatted with one optional
				// decimal. For example, a cost of 5 at level 2 logs "need 3 more".
				XptpMod.LOGGER.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport "
						+ (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && entity instanceof LivingEntity _livEnt9 && _livEnt9.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get())
								? "last important death"
								: "last death")
						+ " due to lacking the required amount of " + new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST)
						+ " XP level(s)...(need "
						+ new DecimalFormat("#.#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST
								- (entity instanceof Player _plr ? _plr.f_36078_ : 0))
						+ " more)");
			}
		}
		// Once the effect is about to run out, the teleport itself happens
		if (entity instanceof LivingEntity _livEnt23 && _livEnt23.m_21023_(XptpModMobEffects.TELEPORTING_DEATH.get()) && _livEnt23.m_21124_(XptpModMobEffects.TELEPORTING_DEATH.get()).m_19557_() < 8) {
			// Removed first so the teleport runs once.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(XptpModMobEffects.TELEPORTING_DEATH.get());
			// The flag is reset before the level test, so it ends up false whether the teleport
			// then succeeds or fails.
			entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.teleport_initiated = false;
				capability.markSyncDirty();
			});
			// The level is checked again because the earlier check can be up to 20 ticks old.
			if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) {
				// m_6021_ moves the entity to the stored death coordinates. For a server player,
				// the same coordinates also go through f_8906_, together with the current
				// m_146908_ and m_146909_ rotation values.
				entity.m_6021_(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_x,
						entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_y,
						entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_z);
				if (entity instanceof ServerPlayer _serverPlayer) {
					_serverPlayer.f_8906_.m_9774_(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_x,
							entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_y,
							entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).death_z, entity.m_146908_(), entity.m_146909_());
				}
				// The command source is placed at the entity's new position with permission level
				// 4, so @p picks the player nearest that spot. spreadplayers then moves them to a
				// random place within 30 blocks of it, with team grouping turned off.
				if (XptpModVariables.WorldVariables.get(world).randomize_death_return) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"spreadplayers ~ ~ 30 30 false @p");
					}
				}
				// The count is read back from the capability itself and raised by one.
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.teleport_amount = entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).teleport_amount + 1;
					capability.markSyncDirty();
				});
				// XP_COST is cast to int and passed negated to m_6749_, so a cost of 3.0 gives -3.
				if (entity instanceof Player _player)
					_player.m_6749_(-(int) entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST);
				// No effect is applied when tp_iframes is 0 or below. Otherwise tp_iframes is used
				// as the duration in ticks, with amplifier 4 and both flags false.
				if (XptpModVariables.WorldVariables.get(world).tp_iframes > 0) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) XptpModVariables.WorldVariables.get(world).tp_iframes, 4, (false), (false)));
				}
				XptpMod.LOGGER.info("XPTP = " + "Teleport of " + entity.m_5446_().getString() + " was succesful");
				// The particles and sound run after the delay and read the entity's position at
				// that time, which is normally the destination after the teleport. There are three
				// bursts, two of 125 particles and one of 250, all placed one block above the
				// feet.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 125, 1, 1, 1, 0);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 125, 1, 1, 1, 0.3);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123810_, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), 250, 0, 0, 0, 0.3);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3, 0.75F);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.illusioner.mirror_move")), SoundSource.PLAYERS, 3, 0.75F, false);
						}
					}
				});
			} else {
				// The chat text matches the cancel message from the periodic check, but the log
				// line here has its own wording.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(
							Component.m_237113_("§c" + "You do not have the required [" + "§d"
									+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST) + "§c"
									+ "] XP level(s) to teleport " + (XptpModVariables.WorldVariables.get(world).death_register_priotize_important && entity instanceof LivingEntity _livEnt30
											&& _livEnt30.m_21023_(XptpModMobEffects.ARMOR_VALUE_SAVED.get()) ? "last important death" : "last death")),
							false);
				XptpMod.LOGGER.info("XPTP != " + entity.m_5446_().getString() + " has failed to teleport home due to lacking the required amount of "
						+ new DecimalFormat("#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST)
						+ " XP level(s)...(need "
						+ new DecimalFormat("#.#").format(entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElseGet(XptpModVariables.PlayerVariables::new).XP_COST
								- (entity instanceof Player _plr ? _plr.f_36078_ : 0))
						+ " more)");
				// Unlike the other sounds, this one plays at the x, y, z passed into the call
				// rather than at the entity's current position.
				XptpMod.queueServerWork(2, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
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
