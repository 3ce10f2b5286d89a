/*
 * End-to-end tests of /home, /death and the /tpa request flow, driven through Game. Each teleport
 * charges an XP level cost that depends on the trip and waits out a 100-tick charge announced as 5
 * seconds. A teleport is refused or cancelled when the player lacks or loses the levels. The
 * request tests cover accepting, denying, a busy target, a missing request, an offline target, a
 * sender who left and a target who leaves mid-charge.
 */
package net.mcreator.xptp;

import static net.mcreator.xptp.Game.chat;
import static net.mcreator.xptp.Game.position;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.xptp.init.XptpModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

class TeleportTest {
	private final Game game = new Game();

	@Test
	void homeChargesByTheDistanceThenTeleportsToTheSpawn() {
		// Going from x 3000 to the spawn at the origin with 10 levels costs 3 and leaves 7.
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		game.command(alex, "/home");
		game.tick(100);
		assertEquals(List.of(0.0, 64.0, 0.0), position(alex));
		assertEquals(7, alex.f_36078_);
		assertTrue(chat(alex).contains("Consuming [3] XP level(s) to teleport home in 5 seconds"));
	}

	@Test
	void homeIsRefusedWithoutTheLevels() {
		// Two levels are short of the 3 the trip needs, so the refusal is the only message and the
		// player does not move.
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 2);
		game.command(alex, "/home");
		game.tick(100);
		assertEquals("You do not have the required [3] XP level(s) to teleport home", chat(alex));
		assertEquals(List.of(3000.0, 64.0, 0.0), position(alex));
		assertEquals(2, alex.f_36078_);
	}

	@Test
	void homeGoesToTheRespawnPointAndIsChargedForThatDistance() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 10);
		// The respawn point at x 4000 replaces the spawn as the destination, and that trip costs 3
		// levels.
		alex.setRespawnPosition(Level.OVERWORLD, new BlockPos(4000, 64, 0));
		game.command(alex, "/home");
		game.tick(100);
		assertEquals(List.of(4000.0, 64.0, 0.0), position(alex));
		assertEquals(7, alex.f_36078_);
	}

	@Test
	void everyHomeChargeAnnouncesItself() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 10);
		// Standing at the destination, each /home still costs 1 level and announces itself.
		// Splitting with limit -1 keeps a trailing empty piece, so the count of pieces minus one
		// gives both occurrences.
		for (int charge = 0; charge < 2; charge++) {
			game.command(alex, "/home");
			game.tick(100);
		}
		assertEquals(2, chat(alex).split("Consuming \\[1\\] XP level\\(s\\) to teleport home in 5 seconds", -1).length - 1);
	}

	@Test
	void chargeIsCancelledWhenTheLevelsAreSpent() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		game.command(alex, "/home");
		game.tick(1);
		// Dropping to 1 level one tick into the charge ends it. The effect is gone, the player
		// stays at x 3000, and the refusal is the last message. With 10 levels again, a new /home
		// starts a fresh charge on the next tick.
		alex.f_36078_ = 1;
		game.tick(99);
		assertFalse(alex.m_21023_(XptpModMobEffects.TELEPORTING_HOME.get()));
		assertEquals(List.of(3000.0, 64.0, 0.0), position(alex));
		assertTrue(chat(alex).endsWith("You do not have the required [3] XP level(s) to teleport home"));
		alex.f_36078_ = 10;
		game.command(alex, "/home");
		game.tick(1);
		assertTrue(chat(alex).endsWith("Consuming [3] XP level(s) to teleport home in 5 seconds"));
	}

	@Test
	void beginnerDiscountEndsAfterTheSetNumberOfTeleports() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 20);
		// With the discount count at 1, only the first trip from x 3000 is discounted. It costs 3
		// levels and the second costs 4, leaving 13 of 20.
		game.command(alex, "/xptp beginner_discount_count 1");
		game.command(alex, "/home");
		game.tick(100);
		alex.m_6021_(3000, 64, 0);
		game.command(alex, "/home");
		game.tick(100);
		assertEquals(20 - 3 - 4, alex.f_36078_);
	}

	@Test
	void deathReturnsToWhereThePlayerDiedAfterItRespawned() {
		// The death at x 2000 is recorded and survives the respawn at the origin. /death then
		// costs 2 of 10 levels and returns the player to x 2000.
		ServerPlayer alex = game.dieAndRespawn(game.join("Alex", 2000, 64, 0, 0));
		assertEquals(List.of(0.0, 64.0, 0.0), position(alex));
		alex.f_36078_ = 10;
		game.command(alex, "/death");
		game.tick(100);
		assertEquals(List.of(2000.0, 64.0, 0.0), position(alex));
		assertEquals(8, alex.f_36078_);
		assertTrue(chat(alex).contains("Consuming [2] XP level(s) to teleport last death in 5 seconds"));
	}

	@Test
	void acceptedRequestTeleportsTheSenderToTheTarget() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		game.command(alex, "/tpa Steve");
		// The target is told of the request at once, together with the accept and deny commands.
		// After acceptance the sender pays 3 levels for the 3000-block trip.
		assertEquals("Incoming teleport request from Alex\n/tpaccept - Accept teleport\n/tpdeny - Deny teleport", chat(steve));
		game.command(steve, "/tpaccept");
		game.tick(200);
		assertEquals(List.of(0.0, 64.0, 0.0), position(alex));
		assertEquals(7, alex.f_36078_);
		assertTrue(chat(steve).contains("Alex is teleporting to you in 5 seconds"));
	}

	@Test
	void requestIsRefusedWithoutTheLevelsForTheDistanceToTheTarget() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 2);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		// The cost is checked when the request is sent, so a sender without the levels is refused
		// and the target hears nothing.
		game.command(alex, "/tpa Steve");
		assertEquals("You do not have the required [3] XP level(s) to teleport to Steve", chat(alex));
		assertEquals("", chat(steve));
	}

	@Test
	void deniedRequestIsWithdrawn() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		game.command(alex, "/tpa Steve");
		// Denying removes the incoming-request effect from the target and the sent-request effect
		// from the sender. The sender stays at x 3000.
		game.command(steve, "/tpdeny");
		game.tick(200);
		assertFalse(steve.m_21023_(XptpModMobEffects.INCOMING_REQUEST.get()));
		assertFalse(alex.m_21023_(XptpModMobEffects.REQUEST_SENT.get()));
		assertEquals(List.of(3000.0, 64.0, 0.0), position(alex));
	}

	@Test
	void busyTargetAndMissingRequestAreRefused() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 10);
		ServerPlayer bob = game.join("Bob", 0, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 10);
		// Steve already has Alex's request, so Bob's request to Steve is refused. Alex has a
		// request out, so Steve's request to Alex is refused. Alex has no incoming request, so his
		// /tpaccept has nothing to accept.
		game.command(alex, "/tpa Steve");
		game.command(bob, "/tpa Steve");
		game.command(steve, "/tpa Alex");
		game.command(alex, "/tpaccept");
		assertEquals("Steve is currently already receiving a teleport request, please try again later", chat(bob));
		assertTrue(chat(steve).endsWith("Alex is currently teleporting to someone else, please try again later"));
		assertTrue(chat(alex).endsWith("There is no teleport request to accept"));
	}

	@Test
	void requestToAPlayerWhoIsNotOnlineFailsWithTheGameError() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 10);
		// An unknown name fails with the game's own selector error, so the only message is No
		// entity was found.
		game.command(alex, "/tpa Nobody");
		assertEquals("No entity was found", chat(alex));
	}

	@Test
	void requestNoticeNamesASenderWhoHasLeft() {
		ServerPlayer alex = game.join("Alex", 0, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		game.command(alex, "/tpa Steve");
		// With the sender gone, re-adding the effect to the target still names the sender, so the
		// notice does not need the sender online.
		game.server.leave(alex);
		steve.m_21195_(XptpModMobEffects.INCOMING_REQUEST.get());
		steve.messages.clear();
		steve.m_7292_(new MobEffectInstance(XptpModMobEffects.INCOMING_REQUEST.get(), 100, 0, false, true));
		assertEquals("Incoming teleport request from Alex\n/tpaccept - Accept teleport\n/tpdeny - Deny teleport", chat(steve));
	}

	@Test
	void levelsSpentInTheLastTicksOfAChargeToAPlayerCancelIt() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		game.command(alex, "/tpa Steve");
		game.command(steve, "/tpaccept");
		// After 145 ticks the charge has not finished. Emptying the levels within the next 20
		// cancels it, and the refusal is the last message.
		game.tick(145);
		alex.f_36078_ = 0;
		game.tick(20);
		assertEquals(List.of(3000.0, 64.0, 0.0), position(alex));
		assertTrue(chat(alex).endsWith("You do not have the required [3] XP level(s) to teleport to Steve"));
	}

	@Test
	void chargeToAPlayerWhoLeftEndsWithoutATeleport() {
		ServerPlayer alex = game.join("Alex", 3000, 64, 0, 10);
		ServerPlayer steve = game.join("Steve", 0, 64, 0, 0);
		game.command(alex, "/tpa Steve");
		game.command(steve, "/tpaccept");
		game.tick(30);
		// When the target leaves 30 ticks into the charge, the charge ends with no move and the
		// sender still has all 10 levels.
		game.server.leave(steve);
		game.tick(100);
		assertFalse(alex.m_21023_(XptpModMobEffects.TELEPORTING_TO_PLAYER.get()));
		assertEquals(List.of(3000.0, 64.0, 0.0), position(alex));
		assertEquals(10, alex.f_36078_);
	}
}
