// Stand-in for Minecraft 1.20.1's server console, not the real game: starts the stand-in server,
// which loads the mods as Forge does, then takes one action a line from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static void main(String[] args) throws IOException {
		ConfigurationBuilder<BuiltConfiguration> logging = ConfigurationBuilderFactory.newConfigurationBuilder();
		logging.add(logging.newAppender("console", "Console").add(logging.newLayout("PatternLayout").addAttribute("pattern", "[%c{1}] %m%n")));
		logging.add(logging.newRootLogger(org.apache.logging.log4j.Level.INFO).add(logging.newAppenderRef("console")));
		Configurator.initialize(logging.build());
		MinecraftServer server = new MinecraftServer(new HashMap<>());
		System.out.println("Server started. Type: join NAME [X Y Z] | leave NAME | NAME /COMMAND | server /COMMAND | tick [N] | xp NAME LEVELS | armor NAME VALUE"
				+ " | spawnpoint NAME X Y Z | effect NAME ID TICKS | move NAME X Y Z | die NAME | where NAME | tooltip ITEM_ID");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			try {
				run(server, line.trim().split(" +", 2)[0], line.trim().contains(" ") ? line.trim().split(" +", 2)[1] : "");
			} catch (RuntimeException e) {
				System.out.println("Could not do that: " + e);
			}
		}
	}

	private static void run(MinecraftServer server, String action, String rest) {
		String[] words = rest.split(" +");
		switch (action) {
			case "", "#" -> {
			}
			case "join" -> server.join(words[0], words.length > 3 ? Double.parseDouble(words[1]) : 0, words.length > 3 ? Double.parseDouble(words[2]) : 64, words.length > 3 ? Double.parseDouble(words[3]) : 0);
			case "leave" -> server.leave(player(server, words[0]));
			case "server" -> server.m_129892_().m_230957_(server.createCommandSourceStack(), rest);
			case "tick" -> {
				for (int tick = 0; tick < (rest.isEmpty() ? 1 : Integer.parseInt(rest)); tick++)
					server.tick();
			}
			case "xp" -> player(server, words[0]).f_36078_ = Integer.parseInt(words[1]);
			case "armor" -> player(server, words[0]).armorValue = Integer.parseInt(words[1]);
			case "spawnpoint" -> player(server, words[0]).setRespawnPosition(Level.OVERWORLD, new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
			case "effect" -> player(server, words[0]).m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(words[1])), Integer.parseInt(words[2]), 0, false, true));
			case "move" -> player(server, words[0]).m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			// The player respawns at once, while Minecraft waits for the client to ask to respawn.
			case "die" -> {
				ServerPlayer player = player(server, words[0]);
				player.die();
				server.respawn(player);
			}
			case "where" -> {
				ServerPlayer player = player(server, words[0]);
				System.out.println(words[0] + " is at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + " in " + player.m_9236_().m_46472_().location()
						+ ", level " + player.f_36078_);
			}
			case "tooltip" -> {
				List<Component> tooltip = new ArrayList<>();
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(rest));
				item.m_7373_(new ItemStack(item), server.overworld(), tooltip, TooltipFlag.NORMAL);
				tooltip.forEach(line -> System.out.println(line.getString()));
			}
			// Any other first word is taken as a player name and the rest as that player's
			// command, while Minecraft's console runs the whole line as a server command.
			default -> server.m_129892_().m_230957_(player(server, action).createCommandSourceStack(), rest);
		}
	}

	private static ServerPlayer player(MinecraftServer server, String name) {
		return server.overworld().m_6907_().stream().filter(player -> player.m_5446_().getString().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no player named " + name));
	}
}
