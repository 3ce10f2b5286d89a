/*
 * Tests the recorded death. With armored priority on, a later death replaces the record only if
 * its armor value is higher. An expiring ArmorValueSaved effect clears the stored armor value.
 */
package net.mcreator.xptp;

import static net.mcreator.xptp.Game.variables;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.xptp.init.XptpModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

class DeathRecordTest {
	private final Game game = new Game();

	/**
	 * Callers reassign the player to the result, because dieAndRespawn hands back the respawned
	 * player object.
	 */
	private ServerPlayer dieAt(ServerPlayer player, double x, int armor) {
		player.m_6021_(x, 64, 0);
		player.armorValue = armor;
		return game.dieAndRespawn(player);
	}

	@Test
	void withArmoredPriorityOnlyABetterArmoredDeathReplacesTheRecord() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 0);
		game.command(alex, "/xptp armored_death_priority true");
		alex = dieAt(alex, 100, 10);
		// An equal armor value of 10 leaves the record at x 100. Then 12 beats 10, so the death at
		// x 300 replaces it.
		alex = dieAt(alex, 200, 10);
		assertEquals(100, variables(alex).death_x);
		alex = dieAt(alex, 300, 12);
		assertEquals(300, variables(alex).death_x);
		assertEquals(12, variables(alex).death_armor_value);
	}

	@Test
	void expiringArmorValueSavedClearsTheStoredArmorValue() {
		ServerPlayer alex = dieAt(game.join("Alex", 0, 64, 0, 0), 100, 10);
		assertEquals(10, variables(alex).death_armor_value);
		alex.m_7292_(new MobEffectInstance(XptpModMobEffects.ARMOR_VALUE_SAVED.get(), 3, 0, false, true));
		game.tick(2);
		assertEquals(10, variables(alex).death_armor_value);
		game.tick(1);
		assertEquals(0, variables(alex).death_armor_value);
	}
}
