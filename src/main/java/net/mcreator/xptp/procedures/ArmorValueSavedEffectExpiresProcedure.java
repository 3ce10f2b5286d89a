/*
 * Clears the saved death armour value to 0 for the given entity, but only when it passes the
 * m_6084_ check.
 */
package net.mcreator.xptp.procedures;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.world.entity.Entity;

public class ArmorValueSavedEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			// Entities without the player capability are left untouched.
			entity.getCapability(XptpModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.death_armor_value = 0;
				capability.markSyncDirty();
			});
		}
	}
}
