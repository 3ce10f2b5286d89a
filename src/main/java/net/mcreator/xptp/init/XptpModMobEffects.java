/*
 * Declares eight mob effects in a DeferredRegister under the "xptp" namespace, each with a
 * lowercase id and a supplier that builds its effect object. The suppliers run when the register
 * fires, giving one shared instance per id. The RegistryObject fields resolve to those instances
 * only after that, so reading them earlier fails.
 */
package net.mcreator.xptp.init;

import net.mcreator.xptp.potion.ArmorValueSavedMobEffect;
import net.mcreator.xptp.potion.IncomingRequestMobEffect;
import net.mcreator.xptp.potion.RequestAcceptedMobEffect;
import net.mcreator.xptp.potion.RequestDeniedMobEffect;
import net.mcreator.xptp.potion.RequestSentMobEffect;
import net.mcreator.xptp.potion.TeleportingDeathMobEffect;
import net.mcreator.xptp.potion.TeleportingHomeMobEffect;
import net.mcreator.xptp.potion.TeleportingToPlayerMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class XptpModMobEffects {
	/**
	 * The register must be attached to an event bus before these entries exist, and it does
	 * nothing on its own.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"xptp");
	/**
	 * Ids must stay unique within this register, since DeferredRegister rejects a second entry
	 * with the same name.
	 */
	public static final RegistryObject<MobEffect> ARMOR_VALUE_SAVED = REGISTRY.register("armor_value_saved",
			() -> new ArmorValueSavedMobEffect());
	public static final RegistryObject<MobEffect> TELEPORTING_HOME = REGISTRY.register("teleporting_home",
			() -> new TeleportingHomeMobEffect());
	public static final RegistryObject<MobEffect> TELEPORTING_DEATH = REGISTRY.register("teleporting_death",
			() -> new TeleportingDeathMobEffect());
	public static final RegistryObject<MobEffect> TELEPORTING_TO_PLAYER = REGISTRY.register("teleporting_to_player",
			() -> new TeleportingToPlayerMobEffect());
	public static final RegistryObject<MobEffect> INCOMING_REQUEST = REGISTRY.register("incoming_request",
			() -> new IncomingRequestMobEffect());
	public static final RegistryObject<MobEffect> REQUEST_ACCEPTED = REGISTRY.register("request_accepted",
			() -> new RequestAcceptedMobEffect());
	public static final RegistryObject<MobEffect> REQUEST_DENIED = REGISTRY.register("request_denied",
			() -> new RequestDeniedMobEffect());
	public static final RegistryObject<MobEffect> REQUEST_SENT = REGISTRY.register("request_sent",
			() -> new RequestSentMobEffect());
}
