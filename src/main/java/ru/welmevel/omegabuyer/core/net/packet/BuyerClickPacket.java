/*
 * Carries a client's request to sell some amount of the item at a display index, and carries it
 * out on the server. The handler resolves the index against ServerTradeRegistry.CURRENT_DISPLAY,
 * caps the amount by what the player holds and by the entry's per-player limit, removes the items,
 * deposits price times count through EconomyManager, bumps the sold counter for limited entries
 * and reports the sum in chat.
 */
package ru.welmevel.omegabuyer.core.net.packet;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import ru.welmevel.komarueconomy.config.Config;
import ru.welmevel.komarueconomy.core.EconomyManager;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;

public class BuyerClickPacket {
    private final int index;
    private final int amount;

    public BuyerClickPacket(int index, int amount) {
        this.index = index;
        this.amount = amount;
    }

    /**
     * Writes index then amount; decode reads them back in the same order, which works because Java
     * evaluates constructor arguments left to right.
     */
    public static void encode(BuyerClickPacket pkt, FriendlyByteBuf buf) {
        buf.m_130130_(pkt.index);
        buf.m_130130_(pkt.amount);
    }

    public static BuyerClickPacket decode(FriendlyByteBuf buf) {
        return new BuyerClickPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(BuyerClickPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Обработка продажи выполняется в основном потоке сервера
        ctx.get().enqueueWork(() -> {
                    ServerPlayer player = ctx.get().getSender();
                    if (player == null) return;

                    // Валидируем индекс
                    if (pkt.index < 0 || pkt.index >= ServerTradeRegistry.CURRENT_DISPLAY.size()) return;
                    ServerTradeRegistry.TradeEntry entry = ServerTradeRegistry.CURRENT_DISPLAY.get(pkt.index);
                    if (entry == null) return;

                    // Считаем, сколько предметов у игрока
                    int inInv = player.m_150109_().m_18947_(entry.item());
                    // Both values come from the client, so a zero or negative amount ends the
                    // handler here with no effect.
                    int sell = Math.min(pkt.amount, inInv);
                    if (sell <= 0) return;

                    // Проверка лимита
                    int totalLimit = entry.limited() ? entry.totalLimit() : Integer.MAX_VALUE;
                    if (entry.limited()) {
                        int playerSold = ServerTradeRegistry.getPlayerSold(player, pkt.index);
                        // Example: limit 64, already sold 60, request 10 with 20 held: sell is
                        // first 10, then capped to 4; with 70 already sold the remainder clamps to
                        // 0 and the sale stops.
                        int remainForPlayer = Math.max(0, totalLimit - playerSold);
                        sell = Math.min(sell, remainForPlayer);
                    }
                    if (sell <= 0) return;

                    // Изымаем предметы
                    int removed = player.m_150109_().m_36022_(
                            stack -> stack.m_150930_(entry.item()),
                            sell,
                            player.m_150109_()
                    );
                    // Payment only goes ahead when the removal reached the full count.
                    if (removed < sell) return;

                    // Example: price 2.5 and sell 4 give 10.0, shown as "+10.0" followed by the
                    // currency symbol.
                    float earned = entry.price() * sell;
                    EconomyManager.deposit(player.m_5446_().getString(), earned);

                    // Обновляем счётчик проданных
                    if (entry.limited()) {
                        ServerTradeRegistry.incrementPlayerSold(player, pkt.index, sell);
                    }

                    player.m_213846_(
                            Config.getPrefix().m_6881_()
                                    .m_7220_(Component.m_237113_("+" + earned + Config.getCurrencySymbol()))
                                    .m_130940_(ChatFormatting.GREEN)
                    );
        });
        ctx.get().setPacketHandled(true);
    }
}
