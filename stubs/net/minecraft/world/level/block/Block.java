// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final BlockEntityType<?> entityType;
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockEntityType<?> entityType) { this.entityType = entityType; }
    public BlockState m_49966_() { return defaultState; }
}
