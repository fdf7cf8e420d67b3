/*
 * Sets up the mod's single network channel and registers its three packets: two server-to-client
 * updates and one client-to-server sale request. A peer is accepted only when its protocol string
 * equals PROTOCOL_VERSION, so a change to any packet's layout should come with a new value of that
 * string.
 */
package ru.welmevel.omegabuyer.core.net;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.welmevel.omegabuyer.core.net.packet.BuyerClickPacket;
import ru.welmevel.omegabuyer.core.net.packet.BuyerUpdatedPacket;
import ru.welmevel.omegabuyer.core.net.packet.SyncBuyerItemsPacket;

public class NetMessages {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("omegabuyer", "channel"))
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();

    private static int id = 0;

    /**
     * Ids come from the static counter in call order, so SyncBuyerItemsPacket gets 0,
     * BuyerUpdatedPacket 1 and BuyerClickPacket 2; both sides must run this once and in this
     * order, since reordering the lines changes the ids on the wire.
     */
    public static void registerPackets() {
        CHANNEL.registerMessage(id++, SyncBuyerItemsPacket.class, SyncBuyerItemsPacket::encode, SyncBuyerItemsPacket::decode, SyncBuyerItemsPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, BuyerUpdatedPacket.class, BuyerUpdatedPacket::encode, BuyerUpdatedPacket::decode, BuyerUpdatedPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, BuyerClickPacket.class, BuyerClickPacket::encode, BuyerClickPacket::decode, BuyerClickPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
}
