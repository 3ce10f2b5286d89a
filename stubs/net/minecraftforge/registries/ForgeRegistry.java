// Stand-in for Forge 47, not the real one: the entries registered by mods, beside the game's own.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new HashMap<>();
	private final Function<ResourceLocation, V> vanilla;

	public ForgeRegistry(Function<ResourceLocation, V> vanilla) {
		this.vanilla = vanilla;
	}

	@Override
	public V getValue(ResourceLocation key) {
		return entries.containsKey(key) ? entries.get(key) : vanilla.apply(key);
	}

	@Override
	public void register(ResourceLocation key, V value) {
		entries.put(key, value);
	}
}
