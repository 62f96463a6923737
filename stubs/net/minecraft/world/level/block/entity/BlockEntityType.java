// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
