// Stand-in for Minecraft 1.20.1, not the real game: a level's SavedData, loaded from and saved to the
// world's files, which the stand-in keeps in memory as tags by name.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> files;

	public DimensionDataStorage(Map<String, CompoundTag> files) {
		this.files = files;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, key -> files.containsKey(key) ? load.apply(files.get(key)) : create.get());
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty())
				files.put(name, data.m_7176_(new CompoundTag()));
			data.setDirty(false);
		});
	}
}
