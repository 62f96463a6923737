// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these six blocks exist in this stub; Minecraft registers every vanilla block.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", null);
    public static final Block f_50069_ = register("stone", null);
    public static final Block f_50375_ = register("barrier", null);
    public static final Block f_50454_ = register("structure_void", null);
    public static final Block f_152480_ = register("light", null);
    public static final Block f_50087_ = register("chest", new BlockEntityType<>());

    private static Block register(String id, BlockEntityType<?> entityType) {
        ResourceLocation key = new ResourceLocation("minecraft", id);
        if (entityType != null) ForgeRegistries.BLOCK_ENTITY_TYPES.register(key, entityType);
        return ForgeRegistries.BLOCKS.register(key, new Block(entityType));
    }
}
