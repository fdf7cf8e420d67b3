// Stand-in for Forge's simple channel: a message is encoded into a FriendlyByteBuf, decoded and handed to its handler
// on the other side. Only the example's own player has a client, so a packet to another player reaches no one.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byClass.put(type, message);
        byId.put(id, message);
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().player);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        ServerPlayer clientPlayer = Minecraft.m_91087_().player;
        if (clientPlayer != null && clientPlayer.f_8906_.f_9742_ == connection) deliver(message, null);
    }

    /** Encodes the message behind its id, then reads the id back to decode and handle it. */
    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender) {
        Message<Object> out = (Message<Object>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf wire = new FriendlyByteBuf(Unpooled.buffer());
        wire.m_130130_(out.id);
        out.encoder.accept(message, wire);
        Message<Object> in = (Message<Object>) byId.get(wire.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        in.handler.accept(in.decoder.apply(wire), () -> context);
    }
}
