// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }
    public ServerChunkCache m_7726_() { return chunkSource; }

    /**
     * Only entities are ticked here; Minecraft's level tick does much more.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
    }
}
