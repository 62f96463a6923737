// Stand-in of the host: plays Forge and a server for the example run, not the real host.
package host;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.init.FriendWineMemeModEntity;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork;
import com.sf.friendwinememe.procedures.BlockTransformHelper;
import com.sf.friendwinememe.procedures.BlockTransformHelper.TransformResult;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
    public static void main(String[] args) throws InterruptedException {
        new FriendWineMemeMod();
        System.out.println("1. Registered " + ForgeRegistries.ENTITY_TYPES.getKey(FriendWineMemeModEntity.BLOCK_DISGUISE.get()));

        ServerLevel level = new ServerLevel();
        BlockPos chest = new BlockPos(0, 64, 0), stone = new BlockPos(2, 64, 0);
        level.m_7731_(chest, Blocks.f_50087_.m_49966_(), 3);
        CompoundTag items = new CompoundTag();
        items.m_128359_("Items", "3 bread");
        level.m_7702_(chest).m_142466_(items);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        System.out.println("2. Placed " + level.m_8055_(chest) + items + " and " + level.m_8055_(stone));

        TransformResult timed = BlockTransformHelper.tryTransform(level, chest, 1000);
        TransformResult untimed = BlockTransformHelper.tryTransform(level, stone, 0);
        System.out.println("3. Chest for 1000 ms: entity " + timed.entity.m_19879_() + " holds " + timed.entity.getBlockState() + timed.entity.getBlockNbt()
                + "; stone: entity " + untimed.entity.m_19879_() + "; now " + level.m_8055_(chest) + " and " + level.m_8055_(stone));

        // A Minecraft server ticks by itself every 50 ms; this loop imitates that until the timed
        // entity is removed.
        int ticks = 0;
        for (; !timed.entity.m_213877_(); ticks++) {
            Thread.sleep(50);
            level.m_8793_(() -> true);
        }
        System.out.println("4. After " + ticks + " ticks: " + level.m_8055_(chest) + level.m_7702_(chest).m_187482_() + "; clients got " + FriendWineMemeModNetwork.CHANNEL.delivered);

        untimed.entity.restore();
        System.out.println("5. restore(): " + level.m_8055_(stone));

        level.m_7731_(chest, Blocks.f_50375_.m_49966_(), 3);
        System.out.println("6. Barrier: " + BlockTransformHelper.tryTransform(level, chest, 0).failReason
                + "; air: silent=" + BlockTransformHelper.tryTransform(level, new BlockPos(0, 99, 0), 0).isSilent());
    }
}
