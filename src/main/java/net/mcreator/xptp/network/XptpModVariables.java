/*
 * Keeps the mod's persistent state in two places. WorldVariables is saved data under DATA_NAME
 * that holds fourteen teleport settings. PlayerVariables is a capability attached to every player
 * through PlayerVariablesProvider. The capability type is registered on the mod bus, while
 * PlayerVariablesEvents listens on the game bus to attach it and to copy it onto the new player
 * object when a player is cloned. Both kinds of data serialize to a CompoundTag with one key per
 * field, so each pair of write and read methods must list the same keys.
 */
package net.mcreator.xptp.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class XptpModVariables {
	/**
	 * The provider compares against this exact object to decide whether to hand out player
	 * variables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class PlayerVariablesEvents {
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get a provider. Asking any other entity for PLAYER_VARIABLES gives an
			// empty LazyOptional.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("xptp", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original's capabilities are revived so that getCapability can reach them, and
			// they are invalidated again after the copy. The copy runs on every clone, so death
			// coordinates survive the respawn that /death relies on.
			event.getOriginal().reviveCaps();
			// If the original yields nothing, a fresh default PlayerVariables is copied, so the
			// clone is reset rather than left as attached.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES, null).orElseGet(PlayerVariables::new);
			// The copy goes through writeNBT and readNBT, so the clone gets exactly the nine
			// serialized fields and nothing else.
			event.getEntity().getCapability(PLAYER_VARIABLES, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			event.getOriginal().invalidateCaps();
		}
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "xptp_worldvars";
		public double beginnerDiscount_count = 3;
		public double beginnerDiscount_percentage = 50;
		public double home_tp_charge_duration_multiplier = 1;
		public double death_tp_charge_duration_multiplier = 1;
		public double player_tp_charge_duration_multiplier = 1;
		public double tp_ask_duration = 1200;
		public double tp_iframes = 60;
		public double teleports_charge_duration = 100;
		public double cost_multiplier = 1;
		public boolean enabled_tp_home = true;
		public boolean enabled_tp_death = true;
		public boolean enabled_tp_players = true;
		public boolean death_register_priotize_important = false;
		public boolean randomize_death_return = false;

		/**
		 * Builds an instance and overwrites every field from the tag. The field defaults therefore
		 * apply only to a world with no saved data yet.
		 */
		public static WorldVariables load(CompoundTag nbt) {
			WorldVariables data = new WorldVariables();
			data.beginnerDiscount_count = nbt.m_128459_("beginnerDiscount_count");
			data.beginnerDiscount_percentage = nbt.m_128459_("beginnerDiscount_percentage");
			data.home_tp_charge_duration_multiplier = nbt.m_128459_("home_tp_charge_duration_multiplier");
			data.death_tp_charge_duration_multiplier = nbt.m_128459_("death_tp_charge_duration_multiplier");
			data.player_tp_charge_duration_multiplier = nbt.m_128459_("player_tp_charge_duration_multiplier");
			data.tp_ask_duration = nbt.m_128459_("tp_ask_duration");
			data.tp_iframes = nbt.m_128459_("tp_iframes");
			data.teleports_charge_duration = nbt.m_128459_("teleports_charge_duration");
			data.cost_multiplier = nbt.m_128459_("cost_multiplier");
			data.enabled_tp_home = nbt.m_128471_("enabled_tp_home");
			data.enabled_tp_death = nbt.m_128471_("enabled_tp_death");
			data.enabled_tp_players = nbt.m_128471_("enabled_tp_players");
			data.death_register_priotize_important = nbt.m_128471_("death_register_priotize_important");
			data.randomize_death_return = nbt.m_128471_("randomize_death_return");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("beginnerDiscount_count", beginnerDiscount_count);
			nbt.m_128347_("beginnerDiscount_percentage", beginnerDiscount_percentage);
			nbt.m_128347_("home_tp_charge_duration_multiplier", home_tp_charge_duration_multiplier);
			nbt.m_128347_("death_tp_charge_duration_multiplier", death_tp_charge_duration_multiplier);
			nbt.m_128347_("player_tp_charge_duration_multiplier", player_tp_charge_duration_multiplier);
			nbt.m_128347_("tp_ask_duration", tp_ask_duration);
			nbt.m_128347_("tp_iframes", tp_iframes);
			nbt.m_128347_("teleports_charge_duration", teleports_charge_duration);
			nbt.m_128347_("cost_multiplier", cost_multiplier);
			nbt.m_128379_("enabled_tp_home", enabled_tp_home);
			nbt.m_128379_("enabled_tp_death", enabled_tp_death);
			nbt.m_128379_("enabled_tp_players", enabled_tp_players);
			nbt.m_128379_("death_register_priotize_important", death_register_priotize_important);
			nbt.m_128379_("randomize_death_return", randomize_death_return);
			return nbt;
		}

		public void markSyncDirty() {
			this.m_77762_();
		}

		public static WorldVariables get(LevelAccessor world) {
			// On a server level the data is looked up under DATA_NAME, loaded from its tag, or
			// created with defaults. Any other accessor gets a new default instance on each call
			// that is stored nowhere, so changes made to it are lost.
			return world instanceof ServerLevel level ? level.m_8895_().m_164861_(WorldVariables::load, WorldVariables::new, DATA_NAME) : new WorldVariables();
		}
	}

	public static class PlayerVariables {
		public double XP_COST = 0;
		public String linked_player = "";
		public boolean beginner_discount_active = false;
		public double teleport_amount = 0;
		public double death_armor_value = 0;
		public double death_x = 0;
		public double death_y = 0;
		public double death_z = 0;
		public boolean teleport_initiated = false;

		public void markSyncDirty() {
		}

		/**
		 * writeNBT and readNBT use the same nine keys. Player saving through the provider and
		 * copying in clonePlayer both depend on this round trip keeping every field.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("XP_COST", XP_COST);
			nbt.m_128359_("linked_player", linked_player);
			nbt.m_128379_("beginner_discount_active", beginner_discount_active);
			nbt.m_128347_("teleport_amount", teleport_amount);
			nbt.m_128347_("death_armor_value", death_armor_value);
			nbt.m_128347_("death_x", death_x);
			nbt.m_128347_("death_y", death_y);
			nbt.m_128347_("death_z", death_z);
			nbt.m_128379_("teleport_initiated", teleport_initiated);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			XP_COST = nbt.m_128459_("XP_COST");
			linked_player = nbt.m_128461_("linked_player");
			beginner_discount_active = nbt.m_128471_("beginner_discount_active");
			teleport_amount = nbt.m_128459_("teleport_amount");
			death_armor_value = nbt.m_128459_("death_armor_value");
			death_x = nbt.m_128459_("death_x");
			death_y = nbt.m_128459_("death_y");
			death_z = nbt.m_128459_("death_z");
			teleport_initiated = nbt.m_128471_("teleport_initiated");
		}
	}

	/**
	 * One provider exists per attached player and owns that player's PlayerVariables. The
	 * LazyOptional always yields this same object, so changes made through getCapability are what
	 * serializeNBT later writes.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored. Only the PLAYER_VARIABLES capability is answered, and
			// any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}
}
