// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.nbt;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class NbtUtils {
    /**
     * Only the block's name is written here and read back as its default state; Minecraft also
     * writes and restores the state's properties.
     */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
        return tag;
    }

    public static BlockState m_247651_(ForgeRegistry<Block> blocks, CompoundTag tag) {
        Block block = blocks.getValue(ResourceLocation.m_135820_(tag.m_128461_("Name")));
        return (block == null ? Blocks.f_50016_ : block).m_49966_();
    }

    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("X", pos.x());
        tag.m_128356_("Y", pos.y());
        tag.m_128356_("Z", pos.z());
        return tag;
    }

    public static BlockPos m_129239_(CompoundTag tag) {
        return new BlockPos((int) tag.m_128454_("X"), (int) tag.m_128454_("Y"), (int) tag.m_128454_("Z"));
    }
}
