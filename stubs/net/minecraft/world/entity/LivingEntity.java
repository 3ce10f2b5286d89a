// Stand-in for Minecraft 1.20.1, not the real game: mob effects, armour value and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final AttributeMap attributes = new AttributeMap();
	public int armorValue;

	protected LivingEntity(Level level) {
		super(level);
	}

	/**
	 * Adds or updates the effect with no applicability check and posts no Forge effect event, both
	 * of which the game's addEffect does.
	 */
	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance active = activeEffects.get(instance.getEffect());
		if (active != null)
			return active.update(instance);
		activeEffects.put(instance.getEffect(), instance);
		instance.getEffect().m_6385_(this, attributes, instance.getAmplifier());
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null)
			effect.m_6386_(this, attributes, removed.getAmplifier());
		return removed != null;
	}

	/**
	 * Returns the public field as set, where the game derives armour from the armour attribute.
	 */
	public int m_21230_() {
		return armorValue;
	}

	public void die() {
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
	}

	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
			if (activeEffects.get(instance.getEffect()) == instance && !instance.tick(this) && activeEffects.remove(instance.getEffect(), instance))
				instance.getEffect().m_6386_(this, attributes, instance.getAmplifier());
	}
}
