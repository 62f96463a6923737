// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
