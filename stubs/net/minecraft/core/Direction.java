// Stand-in for Minecraft 1.20.1, not the real game: only the type, which capability lookups take.
package net.minecraft.core;

public enum Direction {
}
