// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:end_rod");
}
