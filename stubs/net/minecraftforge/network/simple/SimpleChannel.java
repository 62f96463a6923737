// Stand-in of Forge for running the mod here, not the real host.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    // What the client on this machine received and handled, in order.
    public final List<Object> delivered = new ArrayList<>();
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        deliveries.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            M received = decoder.apply(buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(received, () -> context);
            if (context.getPacketHandled()) delivered.add(received);
        });
    }

    /**
     * Forge sends to the clients the target names; here the target is ignored and the message is
     * encoded, decoded and handled locally at once.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Consumer<Object> delivery = deliveries.get(message.getClass());
        if (delivery == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        delivery.accept(message);
    }
}
