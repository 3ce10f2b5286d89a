// Stand-in for Minecraft 1.20.1, not the real game: whoever a command's messages go back to.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = message -> {
	};

	void sendSystemMessage(Component message);
}
