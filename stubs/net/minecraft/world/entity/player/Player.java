// Stand-in for Minecraft 1.20.1, not the real game: a named player with experience levels and item
// cooldowns; each tick its effects run, then its cooldowns count down.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public int f_36078_;
	private final String name;
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	protected Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_(name);
	}

	public void m_6749_(int levels) {
		f_36078_ = Math.max(0, f_36078_ + levels);
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public abstract void m_5661_(Component message, boolean actionBar);

	public void tick() {
		tickEffects();
		cooldowns.tick();
	}
}
