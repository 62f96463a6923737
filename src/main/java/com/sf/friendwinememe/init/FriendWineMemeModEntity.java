/*
 * Declares the mod's one entity type through a deferred register, so BLOCK_DISGUISE holds nothing
 * until REGISTRY.register(bus) runs, which FriendWineMemeMod's constructor does.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FriendWineMemeModEntity {
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, FriendWineMemeMod.MODID);

    /**
     * The id is namespaced by MODID, giving friend_wine_meme:block_disguise, and instances come
     * from BlockDisguiseEntity's constructor; the supplier runs only when the register fires, not
     * when this field is initialised.
     */
    public static final RegistryObject<EntityType<BlockDisguiseEntity>> BLOCK_DISGUISE = REGISTRY.register("block_disguise",
            () -> EntityType.Builder.<BlockDisguiseEntity>m_20704_(BlockDisguiseEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20712_("block_disguise"));
}
