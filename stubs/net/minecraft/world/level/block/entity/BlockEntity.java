// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();
    private CompoundTag data = new CompoundTag();

    public BlockEntity(BlockEntityType<?> type) { this.type = type; }
    public CompoundTag m_187482_() { return data.m_6426_(); }
    public void m_142466_(CompoundTag tag) { data = tag.m_6426_(); }
    public BlockEntityType<?> m_58903_() { return type; }
    public void m_6596_() {}
    public CompoundTag getPersistentData() { return persistentData; }
}
