/*
 * A plain item built with uncommon rarity whose only extra behaviour is adding four translated
 * description lines to its tooltip.
 */
package net.mcreator.xptp.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PerformanceTickCounterItem extends Item {
	public PerformanceTickCounterItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The four keys differ only in their trailing index 0 to 3, and each becomes one tooltip
		// line in that order, after whatever the base class added.
		list.add(Component.m_237115_("item.xptp.performance_tick_counter.description_0"));
		list.add(Component.m_237115_("item.xptp.performance_tick_counter.description_1"));
		list.add(Component.m_237115_("item.xptp.performance_tick_counter.description_2"));
		list.add(Component.m_237115_("item.xptp.performance_tick_counter.description_3"));
	}
}
