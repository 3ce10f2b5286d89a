/*
 * Neutral effect that runs ArmorValueSavedEffectExpiresProcedure from the overridden attribute
 * hook, after the base call; DeathRecordTest shows a 3-tick instance clearing the stored death
 * armor value on its third tick.
 */
package net.mcreator.xptp.potion;

import net.mcreator.xptp.procedures.ArmorValueSavedEffectExpiresProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class ArmorValueSavedMobEffect extends MobEffect {
	public ArmorValueSavedMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		ArmorValueSavedEffectExpiresProcedure.execute(entity);
	}
}
