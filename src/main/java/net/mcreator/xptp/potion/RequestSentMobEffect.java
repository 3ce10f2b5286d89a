/*
 * Neutral effect with no hooks of its own; other code adds, checks and removes it.
 */
package net.mcreator.xptp.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RequestSentMobEffect extends MobEffect {
	public RequestSentMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
