// Stand-in for Minecraft 1.20.1, not the real game: the level's spawn point.
package net.minecraft.world.level.storage;

public record LevelData(int xSpawn, int ySpawn, int zSpawn) {
	public int m_6789_() {
		return xSpawn;
	}

	public int m_6527_() {
		return ySpawn;
	}

	public int m_6526_() {
		return zSpawn;
	}
}
