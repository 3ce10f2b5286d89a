/*
 * Test harness that runs a MinecraftServer with the mod over a map of world files. It gives tests
 * one-line helpers to join players with a level count, run commands as a player, advance ticks,
 * die and respawn, and read settings, player variables, chat and positions. Passing one Game's
 * worldFiles map into a new Game reloads what the first one saved.
 */
package net.mcreator.xptp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** A stand-in server with the mod loaded, driven as the console server drives it. */
class Game {
	final Map<String, CompoundTag> worldFiles;
	final MinecraftServer server;

	Game() {
		this(new HashMap<>());
	}

	Game(Map<String, CompoundTag> worldFiles) {
		this.worldFiles = worldFiles;
		server = new MinecraftServer(worldFiles);
	}

	ServerPlayer join(String name, double x, double y, double z, int levels) {
		ServerPlayer player = server.join(name, x, y, z);
		// Stores levels in the field that the tests read back as the player's XP level count.
		player.f_36078_ = levels;
		return player;
	}

	void command(ServerPlayer player, String command) {
		// Runs the command from the player's own source, so parse errors such as No entity was
		// found land in that player's messages.
		server.m_129892_().m_230957_(player.createCommandSourceStack(), command);
	}

	void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++)
			server.tick();
	}

	ServerPlayer dieAndRespawn(ServerPlayer player) {
		player.die();
		// The dead player object is replaced by the one the server respawns, so callers must use
		// the return value.
		return server.respawn(player);
	}

	XptpModVariables.WorldVariables settings() {
		return XptpModVariables.WorldVariables.get(server.overworld());
	}

	static XptpModVariables.PlayerVariables variables(Entity entity) {
		// Returns null when the entity carries no player capability.
		return entity.getCapability(XptpModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static String chat(ServerPlayer player) {
		// Each message has its section-sign formatting pairs stripped and the messages are joined
		// with newlines, so assertions compare plain text.
		return player.messages.stream().map(message -> message.getString().replaceAll("\u00A7.", "")).collect(Collectors.joining("\n"));
	}

	static List<Double> position(Entity entity) {
		return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
	}
}
