// Stand-in for Minecraft 1.20.1, not the real game: the server's one level, its players and saved
// data; its particles are printed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	private final List<ServerPlayer> players = new ArrayList<>();
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage, LevelData levelData) {
		super(server, levelData);
		this.dataStorage = dataStorage;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		return players;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		LOGGER.info("{} {} particles at {} {} {} (spread {} {} {}, speed {})", count, type, x, y, z, xOffset, yOffset, zOffset, speed);
		// Counts every player in the level, while Minecraft counts only those near enough to be
		// sent the particles.
		return players.size();
	}

	public void tick() {
		for (ServerPlayer player : new ArrayList<>(players))
			player.tick();
	}
}
