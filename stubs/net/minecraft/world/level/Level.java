// Stand-in for Minecraft 1.20.1, not the real game: a server-side level; its sounds are printed.
package net.minecraft.world.level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("overworld"));
	protected static final Logger LOGGER = LogManager.getLogger("level");
	private final MinecraftServer server;
	private final LevelData levelData;

	protected Level(MinecraftServer server, LevelData levelData) {
		this.server = server;
		this.levelData = levelData;
	}

	/**
	 * Always false here, since the stub models only a server-side level.
	 */
	public boolean m_5776_() {
		return false;
	}

	public ResourceKey<Level> m_46472_() {
		return OVERWORLD;
	}

	public LevelData m_6106_() {
		return levelData;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	/**
	 * Only logs the sound, where the game's server level sends it to nearby players.
	 */
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		LOGGER.info("sound {} at {} {} {} (volume {}, pitch {})", sound.location(), pos.x(), pos.y(), pos.z(), volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
