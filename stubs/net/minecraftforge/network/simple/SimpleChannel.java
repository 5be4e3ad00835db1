// Stand-in for Minecraft + Forge (the host, not rebuilt): a channel from the integrated server to
// its client. A message is encoded to bytes with its index, decoded by that index and handled.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(index, type, encoder, decoder, handler));
    }

    /**
     * The target is ignored, and the message is decoded and handled at once on this thread with a
     * client-bound context; Forge sends it over the network to the target player's client.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> sent = (Message<M>) messages.values().stream().filter(m -> m.type() == message.getClass()).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName()));
        FriendlyByteBuf buffer = new FriendlyByteBuf().writeByte(sent.index());
        sent.encoder().accept(message, buffer);

        FriendlyByteBuf received = new FriendlyByteBuf(buffer.toByteArray());
        Message<Object> handled = (Message<Object>) messages.get((int) received.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
        handled.handler().accept(handled.decoder().apply(received), () -> context);
    }
}
