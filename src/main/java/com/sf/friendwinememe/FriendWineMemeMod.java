/*
 * Forge constructs this once; the constructor attaches the deferred entity register to the mod
 * event bus and registers the network message, so the disguise entity type and its packet both
 * exist before any block is disguised.
 */
package com.sf.friendwinememe;

import com.sf.friendwinememe.init.FriendWineMemeModEntity;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FriendWineMemeMod.MODID)
public class FriendWineMemeMod {
    public static final String MODID = "friend_wine_meme";
    public static final Logger LOGGER = LogManager.getLogger(FriendWineMemeMod.class);

    public FriendWineMemeMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        FriendWineMemeModEntity.REGISTRY.register(bus);
        FriendWineMemeModNetwork.register();
    }
}
