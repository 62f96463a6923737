// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19794_;
    private double x, y, z;
    private RemovalReason removed;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    /**
     * The rotation arguments are dropped in this stub; Minecraft's entity keeps them.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean m_213877_() { return removed != null; }
    public RemovalReason m_146911_() { return removed; }
    public void m_146870_() { m_142467_(RemovalReason.DISCARDED); }
    public void m_142467_(RemovalReason reason) { removed = reason; level.removeEntity(this); }
    /**
     * These three store nothing in this stub, so the flags their parameters name are lost when
     * saving and loading, unlike Minecraft's entity, which keeps them.
     */
    public void m_20242_(boolean noGravity) {}
    public void m_20331_(boolean invulnerable) {}
    public void m_20225_(boolean silent) {}
    public void m_8119_() {}
    public void onRemovedFromWorld() {}

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), 0, 0);
        m_7378_(tag);
    }

    public enum RemovalReason {
        DISCARDED, UNLOADED_TO_CHUNK;
        public boolean m_146965_() { return this == DISCARDED; }
    }
}
