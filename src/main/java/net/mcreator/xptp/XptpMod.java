/*
 * Registers the mod's item and mob-effect registries on the mod event bus, and registers this
 * instance on the game event bus so that tick receives server ticks. A static queue holds actions,
 * each stamped with the server tick count at which it is due. queueServerWork adds to the queue,
 * and tick runs and drops the due actions at the end of every server tick.
 */
package net.mcreator.xptp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.xptp.init.XptpModItems;
import net.mcreator.xptp.init.XptpModMobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("xptp")
public class XptpMod {
	public static final Logger LOGGER = LogManager.getLogger(XptpMod.class);
	/**
	 * Each entry pairs an action with an absolute tick count, not a delay. The queue is static and
	 * shared by every caller.
	 */
	private static final List<Map.Entry<Runnable, Integer>> workQueue = new ArrayList<>();
	private static int serverTicks;

	public XptpMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		XptpModItems.REGISTRY.register(bus);
		XptpModMobEffects.REGISTRY.register(bus);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void queueServerWork(int ticks, Runnable action) {
		workQueue.add(Map.entry(action, serverTicks + ticks));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			serverTicks++;
			// Due entries are copied out and removed before any of them runs, so an action that
			// queues more work only adds to the queue. For example, ticks 0 queued at count 10
			// gives due 10, and the action runs when the count reaches 11.
			List<Map.Entry<Runnable, Integer>> due = workQueue.stream().filter(work -> work.getValue() <= serverTicks).toList();
			workQueue.removeAll(due);
			due.forEach(work -> work.getKey().run());
		}
	}
}
