// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.core.registries;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Registries {
    public static final ForgeRegistry<Block> f_256747_ = ForgeRegistries.BLOCKS;
}
