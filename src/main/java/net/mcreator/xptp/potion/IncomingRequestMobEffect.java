/*
 * Neutral effect that runs IncomingRequestEffectStartedappliedProcedure with the entity's level,
 * position and the entity itself from the attribute hook, before the base call, so each time the
 * effect is added the notice goes out again, even after the sender left.
 */
package net.mcreator.xptp.potion;

import net.mcreator.xptp.procedures.IncomingRequestEffectStartedappliedProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class IncomingRequestMobEffect extends MobEffect {
	public IncomingRequestMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		IncomingRequestEffectStartedappliedProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		super.m_6385_(entity, attributeMap, amplifier);
	}
}
