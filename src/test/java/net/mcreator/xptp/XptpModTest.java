/*
 * Each test constructs a Game first and then checks the mod through it. The first checks that the
 * mod's two mob effects and one item are the very objects the Forge registries hold under their
 * xptp ids, and that the player-variables capability is registered. The second checks that work
 * queued with a delay of 2 runs on the second tick and never again. The third checks that one
 * item's tooltip holds exactly four lines, in order.
 */
package net.mcreator.xptp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.mcreator.xptp.init.XptpModItems;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.mcreator.xptp.network.XptpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

class XptpModTest {
	@Test
	void loadingTheModFillsItsRegistriesAndRegistersItsCapability() {
		new Game();
		assertSame(XptpModMobEffects.TELEPORTING_HOME.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("xptp:teleporting_home")));
		assertSame(XptpModMobEffects.REQUEST_SENT.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("xptp:request_sent")));
		assertSame(XptpModItems.PERFORMANCE_TICK_COUNTER.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("xptp:performance_tick_counter")));
		assertTrue(XptpModVariables.PLAYER_VARIABLES.isRegistered());
	}

	@Test
	void queuedWorkRunsOnTheSecondTickAndOnlyOnce() {
		Game game = new Game();
		AtomicInteger runs = new AtomicInteger();
		XptpMod.queueServerWork(2, runs::incrementAndGet);
		game.tick(1);
		assertEquals(0, runs.get());
		game.tick(1);
		assertEquals(1, runs.get());
		// Three further ticks keep the count at 1, so a queued job is dropped once it has run
		// rather than repeating.
		game.tick(3);
		assertEquals(1, runs.get());
	}

	@Test
	void tooltipShowsTheFourDescriptionLines() {
		new Game();
		List<Component> tooltip = new ArrayList<>();
		// No level is passed. The expected strings are translation keys because getString on these
		// tooltip lines yields the key.
		XptpModItems.TP_GLOBAL_COOLDOWN.get().m_7373_(new ItemStack(XptpModItems.TP_GLOBAL_COOLDOWN.get()), null, tooltip, TooltipFlag.NORMAL);
		assertEquals(List.of("item.xptp.tp_global_cooldown.description_0", "item.xptp.tp_global_cooldown.description_1", "item.xptp.tp_global_cooldown.description_2",
				"item.xptp.tp_global_cooldown.description_3"), tooltip.stream().map(Component::getString).toList());
	}
}
