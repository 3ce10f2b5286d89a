// Stand-in for Minecraft 1.20.1, not the real game: a server with one overworld (spawn 0 64 0) that
// loads the mods first, lets players join, leave, die and respawn, ticks when told and saves into the
// world's files, which the stand-in keeps in memory.
package net.minecraft.server;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer implements CommandSource {
	private static final Logger LOGGER = LogManager.getLogger("server");
	private final Map<String, CompoundTag> worldFiles;
	private final ServerLevel overworld;
	private final Commands commands;

	public MinecraftServer(Map<String, CompoundTag> worldFiles) {
		ModLoader.load();
		this.worldFiles = worldFiles;
		overworld = new ServerLevel(this, new DimensionDataStorage(worldFiles), new LevelData(0, 64, 0));
		commands = new Commands();
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public Commands m_129892_() {
		return commands;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public ServerPlayer join(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(overworld, name);
		// Only capabilities are restored, from a file keyed by name, while Minecraft keys player
		// files by UUID and restores the whole player.
		player.deserializeCaps(worldFiles.getOrDefault("playerdata/" + name, new CompoundTag()));
		player.m_6021_(x, y, z);
		overworld.m_6907_().add(player);
		return player;
	}

	public void leave(ServerPlayer player) {
		worldFiles.put("playerdata/" + player.m_5446_().getString(), player.serializeCaps());
		overworld.m_6907_().remove(player);
	}

	public ServerPlayer respawn(ServerPlayer player) {
		overworld.m_6907_().remove(player);
		player.discard();
		ServerPlayer respawned = new ServerPlayer(overworld, player.m_5446_().getString());
		respawned.setRespawnPosition(player.m_8963_(), player.m_8961_());
		// A stored respawn position is used without checking for a bed or anchor there, while
		// Minecraft falls back to the world spawn when none is found.
		BlockPos at = player.m_8961_() != null ? player.m_8961_() : new BlockPos(overworld.m_6106_().m_6789_(), overworld.m_6106_().m_6527_(), overworld.m_6106_().m_6526_());
		respawned.m_6021_(at.x(), at.y(), at.z());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
		overworld.m_6907_().add(respawned);
		return respawned;
	}

	public void save() {
		overworld.m_8895_().save();
		for (ServerPlayer player : overworld.m_6907_())
			worldFiles.put("playerdata/" + player.m_5446_().getString(), player.serializeCaps());
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, new Vec3(overworld.m_6106_().m_6789_(), overworld.m_6106_().m_6527_(), overworld.m_6106_().m_6526_()), Vec2.f_82462_, overworld, 4, "Server", Component.m_237113_("Server"), this, null);
	}

	@Override
	public void sendSystemMessage(Component message) {
		LOGGER.info(message.getString().replaceAll("\u00A7.", ""));
	}
}
