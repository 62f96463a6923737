/*
 * Stands in for a removed block as an entity that holds the block's state and saved block-entity
 * NBT, and later puts that block back. On the server, each tick drops the barrier reference once
 * the barrier block is gone, and calls restore after durationMs has passed since effectStartMs.
 * restore and restoreSilent take down the barrier, place the stored state at the entity's own
 * block position, load the saved NBT into the new block entity and discard the entity. Only
 * restore also broadcasts a StopEffectPacket. The block state, original id and original
 * block-entity NBT live in synched data, while blockNbt, the timing fields and barrierPos are
 * plain fields kept through the save and load methods at the end.
 */
package com.sf.friendwinememe.entity;

import com.sf.friendwinememe.init.FriendWineMemeModNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class BlockDisguiseEntity extends Entity {
    /**
     * These three accessors register synched data entries, so their values travel to clients,
     * unlike the plain fields below.
     */
    private static final EntityDataAccessor<BlockState> DATA_BLOCK =
            SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135034_);
    private static final EntityDataAccessor<String> DATA_BLOCK_ID =
            SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<CompoundTag> DATA_BE_NBT =
            SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135042_);

    /**
     * The tag that restore and restoreSilent deep-copy and load into the recreated block entity;
     * setBlockNbt and the load method replace it outright.
     */
    private CompoundTag blockNbt = new CompoundTag();
    /**
     * The tick only checks for expiry when this is above zero, so the default -1, or any zero or
     * negative value, never triggers a timed restore.
     */
    private long durationMs = -1;
    private long effectStartMs = 0;
    private long musicStartMs = 0;
    /**
     * Null means no barrier is tracked, and clearBarrier then touches no block.
     */
    private BlockPos barrierPos = null;

    public BlockDisguiseEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
        this.m_20242_(true);
        this.m_20331_(true);
        this.m_20225_(true);
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_BLOCK, Blocks.f_50016_.m_49966_());
        // The empty string marks "no id"; getOriginalBlockId turns it back into null.
        this.f_19804_.m_135372_(DATA_BLOCK_ID, "");
        this.f_19804_.m_135372_(DATA_BE_NBT, new CompoundTag());
    }

    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            if (this.barrierPos != null) {
                // The reference is dropped when the entity is removed, when the level is not a
                // ServerLevel, or when the block at barrierPos no longer matches Blocks.f_50375_.
                // After that, clearBarrier leaves whatever now stands there alone.
                if (this.m_213877_() || !(this.m_9236_() instanceof ServerLevel sl) || !sl.m_8055_(this.barrierPos).m_60713_(Blocks.f_50375_)) {
                    this.barrierPos = null;
                }
            }

            if (this.durationMs > 0) {
                // Wall-clock time is used, and effectStartMs is saved with the entity, so time
                // while the entity is not ticking still counts. For example, with start 1000 and
                // duration 5000, restore runs on the first server tick at or after 6000.
                long elapsed = System.currentTimeMillis() - this.effectStartMs;
                if (elapsed >= this.durationMs) {
                    this.restore();
                }
            }
        }
    }

    /**
     * The empty body means move requests never shift the entity from the spot it was placed at.
     */
    public void m_6478_(MoverType type, Vec3 pos) {
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5829_() {
        return true;
    }

    public boolean m_5825_() {
        return true;
    }

    // ---- Accessors ----

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(DATA_BLOCK, state);
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(DATA_BLOCK);
    }

    public void setOriginalBlockId(ResourceLocation id) {
        // A null id is stored as the empty-string marker because the synched value is a String.
        this.f_19804_.m_135381_(DATA_BLOCK_ID, id == null ? "" : id.toString());
    }

    public ResourceLocation getOriginalBlockId() {
        String id = this.f_19804_.m_135370_(DATA_BLOCK_ID);
        return id.isEmpty() ? null : ResourceLocation.m_135820_(id);
    }

    public void setOriginalBlockEntityNbt(CompoundTag nbt) {
        // A null tag becomes an empty one, so this setter never leaves null in the synched entry.
        this.f_19804_.m_135381_(DATA_BE_NBT, nbt == null ? new CompoundTag() : nbt);
    }

    public CompoundTag getOriginalBlockEntityNbt() {
        return this.f_19804_.m_135370_(DATA_BE_NBT);
    }

    public void setBlockNbt(CompoundTag tag) {
        this.blockNbt = tag;
    }

    public CompoundTag getBlockNbt() {
        return this.blockNbt;
    }

    public void setDurationMs(long ms) {
        this.durationMs = ms;
    }

    public void setEffectStartMs(long ms) {
        this.effectStartMs = ms;
    }

    public void setMusicStartMs(long ms) {
        this.musicStartMs = ms;
    }

    public void setBarrierPos(BlockPos pos) {
        this.barrierPos = pos;
    }

    public BlockPos getBarrierPos() {
        return this.barrierPos;
    }

    private void clearBarrier() {
        // The block is removed only if it still matches Blocks.f_50375_, so a different block that
        // replaced it survives. The field is nulled either way.
        if (this.barrierPos != null && this.m_9236_() instanceof ServerLevel sl && sl.m_8055_(this.barrierPos).m_60713_(Blocks.f_50375_)) {
            sl.m_7471_(this.barrierPos, false);
        }
        this.barrierPos = null;
    }

    /**
     * Restore the original block AND its BlockEntity, then discard.
     * Also broadcast a stop-effect packet to all clients.
     */
    public void restore() {
        // Blocks are placed only on the server side; on the client this call does nothing.
        if (this.m_9236_().f_46443_)
            return;

        // The barrier stands at the same position the stored block goes to, so it is taken down
        // and forgotten first.
        this.clearBarrier();

        BlockState state = this.getBlockState();
        // When the stored state passes m_60795_, nothing is placed and the entity is simply
        // discarded; this path sends no StopEffectPacket.
        if (state.m_60795_()) {
            this.m_146870_();
            return;
        }

        // Deep-copy saved NBT
        CompoundTag savedNbt = this.blockNbt == null ? new CompoundTag() : this.blockNbt.m_6426_();

        // Forge persistent data is split off and merged back separately after loading
        CompoundTag persistent = null;
        if (savedNbt.m_128441_("ForgePersistentData")) {
            persistent = savedNbt.m_128469_("ForgePersistentData").m_6426_();
            savedNbt.m_128473_("ForgePersistentData");
        }

        // Place block
        this.m_9236_().m_7731_(this.m_20183_(), state, 3);

        // Restore BE data into the newly created BlockEntity
        if (!savedNbt.m_128456_()) {
            // The block entity is looked up after placement, so it is the one created for the new
            // state. If that state makes none, the saved NBT is dropped without notice.
            BlockEntity be = this.m_9236_().m_7702_(this.m_20183_());
            if (be != null) {
                be.m_142466_(savedNbt);
                if (persistent != null && !persistent.m_128456_()) {
                    be.getPersistentData().m_128391_(persistent);
                }
                // After loading, the block entity is marked changed and the position is handed to
                // the server chunk source.
                be.m_6596_();
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_7726_().m_8450_(this.m_20183_());
                }
            }
        }

        // Broadcast stop-effect packet to all clients
        FriendWineMemeModNetwork.CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new FriendWineMemeModNetwork.StopEffectPacket(this.m_19879_())
        );

        // Discarding comes after the broadcast, which carries this entity's id from m_19879_.
        this.m_146870_();
    }

    /**
     * Restore block silently (no stop-effect packet).
     */
    public void restoreSilent() {
        // Same steps as restore without the broadcast; a change to one path should be mirrored in
        // the other.
        if (this.m_9236_().f_46443_) return;

        this.clearBarrier();

        BlockState state = this.getBlockState();
        if (state.m_60795_()) {
            this.m_146870_();
            return;
        }

        CompoundTag savedNbt = this.blockNbt == null ? new CompoundTag() : this.blockNbt.m_6426_();
        CompoundTag persistent = null;
        if (savedNbt.m_128441_("ForgePersistentData")) {
            persistent = savedNbt.m_128469_("ForgePersistentData").m_6426_();
            savedNbt.m_128473_("ForgePersistentData");
        }

        this.m_9236_().m_7731_(this.m_20183_(), state, 3);
        if (!savedNbt.m_128456_()) {
            BlockEntity be = this.m_9236_().m_7702_(this.m_20183_());
            if (be != null) {
                be.m_142466_(savedNbt);
                if (persistent != null && !persistent.m_128456_()) {
                    be.getPersistentData().m_128391_(persistent);
                }
                be.m_6596_();
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_7726_().m_8450_(this.m_20183_());
                }
            }
        }
        this.m_146870_();
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // A removal that destroys the entity takes down the barrier; an unloaded chunk keeps it.
        if (this.m_146911_() != null && this.m_146911_().m_146965_()) {
            this.clearBarrier();
        }
    }

    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("BlockState")) {
            // The state is parsed using the level's block lookup. Without the key, the synched
            // default set in m_8097_ stays.
            this.setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("BlockState")));
        }
        this.blockNbt = tag.m_128469_("BlockNbt");
        this.durationMs = tag.m_128454_("DurationMs");
        this.effectStartMs = tag.m_128454_("EffectStartMs");
        this.musicStartMs = tag.m_128454_("MusicStartMs");
        if (tag.m_128441_("BarrierPos")) {
            // Read only when present, matching the save method, which omits the key while
            // barrierPos is null.
            this.barrierPos = NbtUtils.m_129239_(tag.m_128469_("BarrierPos"));
        }
        if (tag.m_128441_("OriginalBlockId")) {
            // Only written by the save method when an id is set, so a missing key leaves the
            // empty-string marker in place.
            this.setOriginalBlockId(ResourceLocation.m_135820_(tag.m_128461_("OriginalBlockId")));
        }
        this.setOriginalBlockEntityNbt(tag.m_128469_("OriginalBlockEntityNbt"));
    }

    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("BlockState", NbtUtils.m_129202_(this.getBlockState()));
        // blockNbt is written as its own tag, while OriginalBlockEntityNbt below is saved
        // separately from the synched entry.
        tag.m_128365_("BlockNbt", this.blockNbt);
        tag.m_128356_("DurationMs", this.durationMs);
        tag.m_128356_("EffectStartMs", this.effectStartMs);
        tag.m_128356_("MusicStartMs", this.musicStartMs);
        if (this.barrierPos != null) {
            tag.m_128365_("BarrierPos", NbtUtils.m_129224_(this.barrierPos));
        }
        ResourceLocation blockId = this.getOriginalBlockId();
        if (blockId != null) {
            tag.m_128359_("OriginalBlockId", blockId.toString());
        }
        tag.m_128365_("OriginalBlockEntityNbt", this.getOriginalBlockEntityNbt());
    }
}
