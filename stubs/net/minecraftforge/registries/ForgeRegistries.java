// Stand-in for Forge 47, not the real one. Of the game's own entries it holds those the mod uses,
// and every sound in the minecraft namespace.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Map.of(new ResourceLocation("ender_pearl"), Items.f_42584_)::get);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Map.of(new ResourceLocation("resistance"), MobEffects.f_19606_)::get);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(key -> key.namespace().equals("minecraft") ? new SoundEvent(key) : null);
}
