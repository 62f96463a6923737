// Stand-in of Forge for running the mod here, not the real host.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
