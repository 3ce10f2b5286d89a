/*
 * Declares the mod's two items in a DeferredRegister under the "xptp" namespace. Each constructor
 * reference runs only when the register is fired, not when this class loads.
 */
package net.mcreator.xptp.init;

import net.mcreator.xptp.item.PerformanceTickCounterItem;
import net.mcreator.xptp.item.TpGlobalCooldownItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class XptpModItems {
	/**
	 * Two entries with the same name here would fail at registration.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "xptp");
	public static final RegistryObject<Item> PERFORMANCE_TICK_COUNTER = REGISTRY.register("performance_tick_counter",
			PerformanceTickCounterItem::new);
	public static final RegistryObject<Item> TP_GLOBAL_COOLDOWN = REGISTRY.register("tp_global_cooldown",
			TpGlobalCooldownItem::new);
}
