/*
 * Records a player's position and death_armor_value in its player-variable capability whenever it
 * dies. When the world flag death_register_priotize_important is set, an earlier record is
 * replaced only by a death with a higher value. Otherwise each death replaces the record. Every
 * change is marked for sync.
 */
package net.mcreator.xptp.procedures;

import javax.annotation.Nullable;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RegisterDeathPosProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Deaths of all living entities arrive here, and only players are kept by the check
		// further down.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity());
		}
	}

	/**
	 * This overload runs the same logic without an event and passes null for it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (XptpModVariables.WorldVariables.get(world).death_register_priotize_important) {
				// The record is replaced only when the new value is strictly greater: with 10
				// stored, a death at 15 replaces it and a death at 10 keeps it. Without the
				// capability, a default PlayerVariables supplies the stored value.
				if (!((entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).orElseGet(XptpModVariables.PlayerVariables::new)).death_armor_value >= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0))) {
					entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.death_armor_value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0);
						capability.death_x = entity.m_20185_();
						capability.death_y = entity.m_20186_();
						capability.death_z = entity.m_20189_();
						capability.markSyncDirty();
					});
				}
			} else {
				// The value is recorded here too, so turning the flag on later compares against
				// the most recent death.
				entity.getCapability(XptpModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
					capability.death_armor_value = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0);
					capability.death_x = entity.m_20185_();
					capability.death_y = entity.m_20186_();
					capability.death_z = entity.m_20189_();
					capability.markSyncDirty();
				});
			}
		}
	}
}
