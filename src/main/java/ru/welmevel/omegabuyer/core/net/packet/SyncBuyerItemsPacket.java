/*
 * Sends the server's buyer stock to the client as four lists (items, prices, totals, solds) plus
 * the time of the next refresh, and hands them to a BuyerScreen if one is current. Entry i of each
 * list is meant to describe the same trade, so the lists line up by index.
 */
package ru.welmevel.omegabuyer.core.net.packet;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import ru.welmevel.omegabuyer.OmegaBuyer;
import ru.welmevel.omegabuyer.client.screen.BuyerScreen;

public class SyncBuyerItemsPacket {
    private final List<ItemStack> items;
    private final List<Float> prices;
    private final List<Integer> totals;
    private final List<Integer> solds;
    private final long nextUpdateTimestamp;

    public SyncBuyerItemsPacket(List<ItemStack> items, List<Float> prices,
                                List<Integer> totals, List<Integer> solds,
                                long nextUpdateTimestamp) {
        this.items = items;
        this.prices = prices;
        this.totals = totals;
        this.solds = solds;
        this.nextUpdateTimestamp = nextUpdateTimestamp;
    }

    /**
     * The field order here must mirror decode exactly: items, prices, totals, solds, then the
     * timestamp as a long.
     */
    public static void encode(SyncBuyerItemsPacket pkt, FriendlyByteBuf buf) {
        buf.m_236828_(pkt.items, FriendlyByteBuf::m_130055_);
        buf.m_236828_(pkt.prices, FriendlyByteBuf::writeFloat);
        buf.m_236828_(pkt.totals, FriendlyByteBuf::m_130130_);
        buf.m_236828_(pkt.solds, FriendlyByteBuf::m_130130_);
        buf.writeLong(pkt.nextUpdateTimestamp);
    }

    public static SyncBuyerItemsPacket decode(FriendlyByteBuf buf) {
        List<ItemStack> list = buf.m_236845_(FriendlyByteBuf::m_130267_);
        List<Float> prices = buf.m_236845_(FriendlyByteBuf::readFloat);
        List<Integer> totals = buf.m_236845_(FriendlyByteBuf::m_130242_);
        List<Integer> solds = buf.m_236845_(FriendlyByteBuf::m_130242_);
        long time = buf.readLong();
        return new SyncBuyerItemsPacket(list, prices, totals, solds, time);
    }

    public static void handle(SyncBuyerItemsPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued so that the screen is read and updated on the main thread rather than
        // the network thread.
        ctx.get().enqueueWork(() -> {
            // Выполняем на клиентской стороне
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91080_ instanceof BuyerScreen screen) {
                // Передаём все четыре списка методу syncItems
                screen.syncItems(pkt.items, pkt.prices, pkt.totals, pkt.solds);
                screen.setNextUpdateTime(pkt.nextUpdateTimestamp);
                OmegaBuyer.LOGGER.info("Synced buyer items to screen: {} items", pkt.items.size());
            } else {
                OmegaBuyer.LOGGER.debug("SyncBuyerItemsPacket received, but no BuyerScreen open");
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
