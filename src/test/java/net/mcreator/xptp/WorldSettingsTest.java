/*
 * End-to-end tests of the /xptp settings command. A value that is set is read back by name and in
 * the full listing, and a value that fails to parse changes nothing. Changed cost and charge
 * settings alter a /home teleport. Settings and player variables survive a server save and a
 * reload from the same world files.
 */
package net.mcreator.xptp;

import static net.mcreator.xptp.Game.chat;
import static net.mcreator.xptp.Game.position;
import static net.mcreator.xptp.Game.variables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

class WorldSettingsTest {
	private final Game game = new Game();

	@Test
	void settingsAreSetAndShownByTheCommand() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 0);
		game.command(alex, "/xptp cost_multiplier 2");
		// The double is printed in Java's default form, so 2 reads back as 2.0.
		game.command(alex, "/xptp cost_multiplier");
		assertEquals("cost_multiplier = 2.0", chat(alex));
		game.command(alex, "/xptp armored_death_priority true");
		game.command(alex, "/xptp");
		assertTrue(chat(alex).endsWith("cost_multiplier = 2.0\nenabled_tp_home = true\nenabled_tp_death = true\nenabled_tp_players = true\narmored_death_priority = true\ndeath_tp_randomizer = false"));
	}

	@Test
	void badValueIsRefusedAndChangesNothing() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 0);
		game.command(alex, "/xptp cost_multiplier abc");
		game.command(alex, "/xptp tp_home_allowed 1");
		// Both values fail in Brigadier's parsing, so neither setter runs and both settings keep
		// their defaults, 1 and true.
		assertEquals("Invalid double 'abc'\nInvalid boolean, expected true or false but found '1'", chat(alex));
		assertEquals(1, game.settings().cost_multiplier);
		assertTrue(game.settings().enabled_tp_home);
	}

	@Test
	void settingsChangeTheCostAndTheChargeOfTeleports() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		// With cost multiplier 2, the trip home from x 3000 costs 4 levels instead of 3. A charge
		// duration of 20 finishes it within 20 ticks instead of 100.
		game.command(alex, "/xptp cost_multiplier 2");
		game.command(alex, "/xptp tp_charge_duration 20");
		game.command(alex, "/home");
		game.tick(20);
		assertEquals(List.of(0.0, 64.0, 0.0), position(alex));
		assertEquals(6, alex.f_36078_);
	}

	@Test
	void settingsAndPlayerVariablesSurviveASaveAndLoad() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 0);
		game.command(alex, "/xptp cost_multiplier 2");
		game.command(alex, "/xptp death_tp_randomizer true");
		variables(alex).death_x = 1234;
		game.server.save();
		// A second Game over the same world files map acts as the reloaded world. The charge
		// duration, never set, comes back at its default of 100, and the player's death_x comes
		// back at 1234.
		Game loaded = new Game(game.worldFiles);
		assertEquals(2, loaded.settings().cost_multiplier);
		assertTrue(loaded.settings().randomize_death_return);
		assertEquals(100, loaded.settings().teleports_charge_duration);
		assertEquals(1234, variables(loaded.join("Alex", 0, 64, 0, 0)).death_x);
	}
}
