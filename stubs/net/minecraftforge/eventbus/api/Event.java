// Stand-in for Forge's event bus, not the real one.
package net.minecraftforge.eventbus.api;

public class Event {
}
