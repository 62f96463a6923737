// Stand-in of Minecraft for running the mod here, not the real host.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerChunkCache {
    public void m_8450_(BlockPos pos) {}
}
