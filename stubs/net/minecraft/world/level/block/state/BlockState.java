// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * States carry no properties here, unlike Minecraft's.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(block) + "}"; }
}
