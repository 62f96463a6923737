/*
 * JUnit tests that drive BlockTransformHelper.tryTransform on a stub ServerLevel and check the
 * disguise entity it makes: the block, its data and id move into the entity while a barrier stands
 * at the spot, and restore, timed expiry, saving and loading, discarding and refusals each put the
 * world back or leave it as it was. The mod is built once first so the entity type and packet are
 * registered, and each test starts from a new level and pos because JUnit makes a new instance per
 * test.
 */
package com.sf.friendwinememe;

import static com.sf.friendwinememe.init.FriendWineMemeModEntity.BLOCK_DISGUISE;
import static org.junit.jupiter.api.Assertions.*;

import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork.StopEffectPacket;
import com.sf.friendwinememe.procedures.BlockTransformHelper;
import com.sf.friendwinememe.procedures.BlockTransformHelper.TransformResult;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FriendWineMemeModTest {
    /**
     * Static and shared by every test, so it keeps packets from earlier tests unless cleared;
     * transform clears it right before transforming.
     */
    static final List<Object> delivered = FriendWineMemeModNetwork.CHANNEL.delivered;
    ServerLevel level = new ServerLevel();
    BlockPos pos = new BlockPos(1, 2, 3);
    /**
     * Loaded into every transformed block that has a block entity; the chest checks expect its
     * "Items" value back after a restore.
     */
    static final CompoundTag DATA = new CompoundTag();

    static {
        DATA.m_128359_("Items", "bread");
    }

    /**
     * Must run before any test, since the tests call BLOCK_DISGUISE.get() and send
     * StopEffectPacket, which need the registrations the constructor makes.
     */
    @BeforeAll
    static void constructMod() { new FriendWineMemeMod(); }

    /**
     * Places block's default state at pos, loads DATA into its block entity if it has one, clears
     * delivered, then transforms; a block without a block entity, such as stone or air, gets no
     * data.
     */
    TransformResult transform(Block block, long durationMs) {
        level.m_7731_(pos, block.m_49966_(), 3);
        BlockEntity be = level.m_7702_(pos);
        if (be != null) be.m_142466_(DATA);
        delivered.clear();
        return BlockTransformHelper.tryTransform(level, pos, durationMs);
    }

    TransformResult chest(long durationMs) { return transform(Blocks.f_50087_, durationMs); }

    Block blockAtPos() { return level.m_8055_(pos).m_60734_(); }

    /**
     * Checks both the block and the "Items" string, so a restore that brings back the chest but
     * loses its data still fails.
     */
    void assertChestBack() {
        assertSame(Blocks.f_50087_, blockAtPos());
        assertEquals("bread", level.m_7702_(pos).m_187482_().m_128461_("Items"));
    }

    /**
     * A duration of 0 sets no expiry: in replacedBarrierIsForgottenAndLeftAlone such an entity is
     * ticked and is still there to discard.
     */
    @Test
    void transformHoldsTheBlockInAnEntityBehindABarrier() {
        BlockDisguiseEntity e = chest(0).entity;
        assertTrue(level.entities.contains(e));
        assertEquals(pos, e.m_20183_());
        assertSame(Blocks.f_50087_.m_49966_(), e.getBlockState());
        assertEquals(new ResourceLocation("minecraft", "chest"), e.getOriginalBlockId());
        assertEquals("bread", e.getBlockNbt().m_128461_("Items"));
        assertSame(Blocks.f_50375_, blockAtPos());
    }

    /**
     * Exactly one StopEffectPacket with this entity's id must arrive; delivered holds it only
     * because the stub channel decodes and handles each sent message straight away.
     */
    @Test
    void restorePutsTheChestBackAndTellsClients() {
        BlockDisguiseEntity e = chest(0).entity;
        e.restore();
        assertChestBack();
        assertTrue(level.entities.isEmpty());
        assertEquals(List.of(new StopEffectPacket(e.m_19879_())), delivered);
    }

    /**
     * Same outcome as restore in the world, but delivered must stay empty.
     */
    @Test
    void restoreSilentSendsNoPacket() {
        chest(0).entity.restoreSilent();
        assertChestBack();
        assertTrue(level.entities.isEmpty());
        assertTrue(delivered.isEmpty());
    }

    /**
     * The 300 ms is wall-clock time: a tick right away still shows the barrier, and a tick after
     * sleeping 350 ms shows the chest, so expiry takes effect on the first tick after the duration
     * has passed.
     */
    @Test
    void timedDisguiseLastsItsDuration() throws InterruptedException {
        chest(300);
        level.m_8793_(() -> true);
        assertSame(Blocks.f_50375_, blockAtPos());
        Thread.sleep(350);
        level.m_8793_(() -> true);
        assertChestBack();
    }

    /**
     * The entity is written to a tag, then removed with UNLOADED_TO_CHUNK, which must leave the
     * barrier standing; a fresh entity read from the tag must hold the same block, data, barrier
     * position and id, and restoring it brings the chest back.
     */
    @Test
    void savedEntityLoadsAndRestoresTheSameBlock() {
        BlockDisguiseEntity saved = chest(0).entity;
        CompoundTag tag = saved.m_20240_(new CompoundTag());
        saved.m_142467_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        assertSame(Blocks.f_50375_, blockAtPos());
        BlockDisguiseEntity loaded = BLOCK_DISGUISE.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertSame(saved.getBlockState(), loaded.getBlockState());
        assertEquals(saved.getBlockNbt(), loaded.getBlockNbt());
        assertEquals(pos, loaded.getBarrierPos());
        assertEquals(saved.getOriginalBlockId(), loaded.getOriginalBlockId());
        loaded.restore();
        assertChestBack();
    }

    /**
     * Discarding, unlike restoring, leaves air at the spot rather than the held block.
     */
    @Test
    void discardTakesTheBarrierDown() {
        chest(0).entity.m_146870_();
        assertTrue(level.m_8055_(pos).m_60795_());
    }

    /**
     * Air is refused silently, while barrier, structure_void and light are refused for lacking a
     * renderable model and a block missing from the registry for lacking an id; reasons are
     * matched by their start only, so changing those message texts breaks this test.
     */
    @Test
    void blocksWithoutAModelOrAnIdAreRefused() {
        assertTrue(transform(Blocks.f_50016_, 0).isSilent());
        for (Block b : List.of(Blocks.f_50375_, Blocks.f_50454_, Blocks.f_152480_))
            assertTrue(transform(b, 0).failReason.startsWith("方块没有可渲染模型"));
        assertTrue(transform(new Block(null), 0).failReason.startsWith("方块没有注册 ID"));
    }

    /**
     * A block whose BlockEntityType isn't registered must fail with a reason starting
     * "BlockEntityType", keep the block at pos and add no entity.
     */
    @Test
    void unregisteredBlockEntityTypeLeavesTheBlock() {
        Block odd = ForgeRegistries.BLOCKS.register(new ResourceLocation("test", "odd"), new Block(new BlockEntityType<>()));
        assertTrue(transform(odd, 0).failReason.startsWith("BlockEntityType"));
        assertSame(odd, blockAtPos());
        assertTrue(level.entities.isEmpty());
    }

    /**
     * The level refuses every entity, so the transform fails after the chest was already taken;
     * the chest must then be put back with its data rather than left as a barrier.
     */
    @Test
    void refusedEntityGivesTheChestBack() {
        level = new ServerLevel() {
            public boolean m_7967_(Entity entity) { return false; }
        };
        assertFalse(chest(0).isSuccess());
        assertChestBack();
    }

    /**
     * Once the barrier has been replaced by stone and a tick has passed, the entity must no longer
     * treat the spot as its barrier, so a barrier placed there again later survives the entity
     * being discarded.
     */
    @Test
    void replacedBarrierIsForgottenAndLeftAlone() {
        BlockDisguiseEntity e = chest(0).entity;
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        level.m_8793_(() -> true);
        level.m_7731_(pos, Blocks.f_50375_.m_49966_(), 3);
        e.m_146870_();
        assertSame(Blocks.f_50375_, blockAtPos());
    }

    /**
     * A "ForgePersistentData" compound in the held data must land in the restored block entity's
     * persistent data and must not appear in its ordinary data.
     */
    @Test
    void forgePersistentDataIsMergedNotLoaded() {
        BlockDisguiseEntity e = chest(0).entity;
        CompoundTag persistent = new CompoundTag();
        persistent.m_128359_("owner", "alex");
        e.getBlockNbt().m_128365_("ForgePersistentData", persistent);
        e.restore();
        BlockEntity be = level.m_7702_(pos);
        assertEquals(persistent, be.getPersistentData());
        assertFalse(be.m_187482_().m_128441_("ForgePersistentData"));
    }

    /**
     * The entity holds stone but nothing was placed, so air at its position afterwards shows
     * restore placed no block, and the entity must also stay in the level.
     */
    @Test
    void restoreOnAClientLevelChangesNothing() {
        Level client = new Level(true);
        BlockDisguiseEntity e = BLOCK_DISGUISE.get().m_20615_(client);
        client.m_7967_(e);
        e.setBlockState(Blocks.f_50069_.m_49966_());
        e.restore();
        assertTrue(client.m_8055_(e.m_20183_()).m_60795_());
        assertFalse(e.m_213877_());
    }
}
