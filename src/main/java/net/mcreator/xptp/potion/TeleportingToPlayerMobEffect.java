/*
 * Neutral effect that runs TeleportingToPlayerOnEffectActiveTickProcedure with the entity's level,
 * position and the entity on every active tick, because the duration check below returns true for
 * any duration and amplifier.
 */
package net.mcreator.xptp.potion;

import net.mcreator.xptp.procedures.TeleportingToPlayerOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TeleportingToPlayerMobEffect extends MobEffect {
	public TeleportingToPlayerMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		TeleportingToPlayerOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
