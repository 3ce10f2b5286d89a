// Stand-in for Minecraft 1.20.1, not the real game: a player on the server; each chat message it
// receives is kept and printed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player implements CommandSource {
	private static final Logger LOGGER = LogManager.getLogger("chat");
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final List<Component> messages = new ArrayList<>();
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private BlockPos respawnPosition;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public ResourceKey<Level> m_8963_() {
		return respawnDimension;
	}

	public BlockPos m_8961_() {
		return respawnPosition;
	}

	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos position) {
		respawnDimension = dimension;
		respawnPosition = position;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		// actionBar is ignored, so every message lands in the list, while Minecraft shows
		// action-bar messages above the hotbar rather than in chat.
		messages.add(message);
		LOGGER.info("[{}] {}", m_5446_().getString(), message.getString().replaceAll("\u00A7.", ""));
	}

	@Override
	public void sendSystemMessage(Component message) {
		m_5661_(message, false);
	}

	public CommandSourceStack createCommandSourceStack() {
		// Permission level 0 is fixed here, while Minecraft uses the player's operator level.
		return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()), (ServerLevel) m_9236_(), 0, m_5446_().getString(), m_5446_(), m_9236_().m_7654_(), this);
	}
}
