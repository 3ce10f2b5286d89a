// Stand-in for Minecraft 1.20.1, not the real game: the stand-in models no attributes.
package net.minecraft.world.entity.ai.attributes;

public class AttributeMap {
}
