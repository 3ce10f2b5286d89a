/*
 * Neutral effect that runs RequestDeniedOnEffectActiveTickProcedure with the entity's level and
 * the entity on every active tick, since the duration check below returns true for any duration
 * and amplifier.
 */
package net.mcreator.xptp.potion;

import net.mcreator.xptp.procedures.RequestDeniedOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RequestDeniedMobEffect extends MobEffect {
	public RequestDeniedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		RequestDeniedOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
