/*
 * Creates the mod's network channel and registers its one message, StopEffectPacket, which carries
 * just an entity id written as an int. The channel is accepted only when both sides report the
 * same version string, "1"; handle only marks the message as handled.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.FriendWineMemeMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class FriendWineMemeModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(FriendWineMemeMod.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Index 0 names this message on the channel; another message needs its own index, and
        // encode and the buffer constructor must write and read the same fields in the same order.
        CHANNEL.registerMessage(0, StopEffectPacket.class, StopEffectPacket::encode, StopEffectPacket::new, StopEffectPacket::handle);
    }

    /**
     * Tells every client that the disguise entity with this id has ended its effect.
     */
    public record StopEffectPacket(int entityId) {
        public StopEffectPacket(FriendlyByteBuf buf) {
            this(buf.readInt());
        }

        public void encode(FriendlyByteBuf buf) {
            buf.writeInt(this.entityId);
        }

        public void handle(Supplier<NetworkEvent.Context> ctx) {
            ctx.get().setPacketHandled(true);
        }
    }
}
