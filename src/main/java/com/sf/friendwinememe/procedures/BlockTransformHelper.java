package com.sf.friendwinememe.procedures;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Utility for transforming a block at a given position into a BlockDisguiseEntity.
 */
public class BlockTransformHelper {

    /**
     * Three outcomes. ok carries the entity, fail carries a reason, and silent carries neither, so
     * callers can skip reporting. isSuccess looks only at entity.
     */
    public static class TransformResult {
        public final BlockDisguiseEntity entity;
        public final String failReason;
        public final boolean silent;

        private TransformResult(BlockDisguiseEntity entity, String failReason, boolean silent) {
            this.entity = entity; this.failReason = failReason; this.silent = silent;
        }

        public static TransformResult ok(BlockDisguiseEntity entity) {
            return new TransformResult(entity, null, false);
        }

        public static TransformResult fail(String failReason) {
            return new TransformResult(null, failReason, false);
        }

        public static TransformResult silent() {
            return new TransformResult(null, null, true);
        }

        public boolean isSuccess() {
            return entity != null;
        }

        public boolean isSilent() {
            return silent;
        }
    }

    /**
     * Attempts to transform a block at the given position into a BlockDisguiseEntity.
     *
     * @return TransformResult with entity on success, or failReason describing why it failed.
     */
    public static TransformResult tryTransform(ServerLevel level, BlockPos pos, long durationMs) {
        BlockState state = level.m_8055_(pos);
        // Returned before fail(), so nothing is logged for this case.
        if (state.m_60795_()) return TransformResult.silent();

        // Verify the block has a registered ID and a known model
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (blockId == null) {
            return fail(pos, "方块没有注册 ID: " + state.m_60734_());
        }
        if (!hasBlockModel(state)) {
            return fail(pos, "方块没有可渲染模型: " + blockId);
        }

        // Save BlockEntity NBT
        BlockEntity be = level.m_7702_(pos);
        CompoundTag nbt = new CompoundTag();
        if (be != null) {
            try {
                nbt = be.m_187482_(); // saveWithoutMetadata
                // Also store the BE type ID
                ResourceLocation beTypeId = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_());
                if (beTypeId == null) {
                    return fail(pos, "BlockEntityType 没有注册 ID: " + be.m_58903_());
                }
                // The type id is stored with the data under "id".
                nbt.m_128359_("id", beTypeId.toString());
            } catch (Exception ex) {
                FriendWineMemeMod.LOGGER.error("[FriendWineMeme] BlockEntity NBT 保存失败: {}", be.m_58903_(), ex);
                return fail(pos, "BlockEntity NBT 保存失败: " + ex.getMessage());
            }
        }

        // Create the disguise entity
        BlockDisguiseEntity entity;
        try {
            entity = FriendWineMemeModEntity.BLOCK_DISGUISE.get().m_20615_(level);
        } catch (Exception ex) {
            FriendWineMemeMod.LOGGER.error("[FriendWineMeme] 伪装实体创建异常", ex);
            return fail(pos, "伪装实体创建异常: " + ex.getMessage());
        }
        if (entity == null) {
            return fail(pos, "伪装实体创建返回 null");
        }

        try {
            // Position the entity at the center of the block (bottom-aligned)
            entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            entity.setBlockState(state);
            // The same nbt instance goes to both setters.
            entity.setBlockNbt(nbt);
            entity.setDurationMs(durationMs);
            entity.setEffectStartMs(System.currentTimeMillis());
            entity.setOriginalBlockId(blockId);
            entity.setOriginalBlockEntityNbt(nbt);

            // Remove the block from the world
            level.m_7471_(pos, false);

            // Add the entity — if it fails, restore the block immediately
            if (!level.m_7967_(entity)) {
                level.m_7731_(pos, state, 3);
                if (be != null) {
                    BlockEntity restored = level.m_7702_(pos);
                    if (restored != null) restored.m_142466_(nbt);
                }
                return fail(pos, "伪装实体加入世界失败，已还原方块 " + blockId);
            }

            // Place a barrier block at the original position to prevent walking through
            level.m_7731_(pos, Blocks.f_50375_.m_49966_(), 3);
            entity.setBarrierPos(pos);
        } catch (Exception ex) {
            // Emergency restore if anything unexpected goes wrong
            FriendWineMemeMod.LOGGER.error("[FriendWineMeme] 转化异常，尝试还原", ex);
            try {
                // This overwrites whatever is at pos, including a barrier already placed. Inner
                // errors are swallowed so that the failure result is still returned.
                level.m_7731_(pos, state, 3);
                if (be != null) {
                    BlockEntity restored = level.m_7702_(pos);
                    if (restored != null) restored.m_142466_(nbt);
                }
            } catch (Exception ignored) {
            }
            return fail(pos, "转化过程异常: " + ex.getMessage());
        }

        return TransformResult.ok(entity);
    }

    private static TransformResult fail(BlockPos pos, String reason) {
        FriendWineMemeMod.LOGGER.warn("[FriendWineMeme] 转化失败 pos={}: {}", pos, reason);
        return TransformResult.fail(reason);
    }

    /**
     * Deny-list only: any block other than these three passes, and no model is inspected.
     */
    private static boolean hasBlockModel(BlockState state) {
        if (state.m_60795_()) return false;
        Block block = state.m_60734_();

        // Invisible or special blocks that have no model
        if (block == Blocks.f_50375_) return false; // barrier
        if (block == Blocks.f_50454_) return false; // structure_void
        if (block == Blocks.f_152480_) return false; // light block

        return true;
    }
}
