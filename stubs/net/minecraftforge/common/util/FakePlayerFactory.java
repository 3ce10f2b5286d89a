// Stand-in for Forge 47, not the real one.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	/**
	 * Lacks Forge's unloadLevel, so entries stay.
	 */
	private static final Map<ServerLevel, FakePlayer> fakePlayers = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return fakePlayers.computeIfAbsent(level, key -> new FakePlayer(key, "[Minecraft]"));
	}
}
