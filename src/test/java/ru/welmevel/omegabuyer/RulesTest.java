/*
 * Checks the buyer's rules and edge cases on the server and players set up by HostTest. The tests
 * cover price and limit randomising, how the display is filled from the trade table, per-player
 * sold counters, and refused sales. They also cover menu decoding from a malformed buffer, the
 * countdown floor and the permission checks of the buyer command. One test empties the shared
 * trade table, so it copies the table first and puts it back in finally; the other tests depend on
 * that table.
 */
package ru.welmevel.omegabuyer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkDirection;

import org.junit.jupiter.api.Test;

import ru.welmevel.komarueconomy.core.EconomyManager;
import ru.welmevel.omegabuyer.core.menu.BuyerMenu;
import ru.welmevel.omegabuyer.core.net.NetMessages;
import ru.welmevel.omegabuyer.core.net.packet.BuyerClickPacket;
import ru.welmevel.omegabuyer.core.net.packet.SyncBuyerItemsPacket;
import ru.welmevel.omegabuyer.example.ExampleHost;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry.TradeEntry;
import ru.welmevel.omegabuyer.server.task.BuyerReloadTask;

class RulesTest extends HostTest {
    static TradeEntry entry(String path) {
        // Finds an entry by the path of its item id; orElseThrow fails the test if the table lacks
        // it.
        return ServerTradeRegistry.getEntries().stream().filter(e -> e.item().id.path().equals(path)).findFirst().orElseThrow();
    }

    @Test
    void pricesAndLimitsAreRandomizedWithinTwentyPercentAndRoundedToCents() {
        // Each price has at most two decimals: rounding price × 100 and dividing by 100 gives back
        // the same float.
        for (TradeEntry e : ServerTradeRegistry.getEntries()) assertEquals(Math.round(e.price() * 100f) / 100f, e.price());
        // diamond: 6.00 limited to 64; nether_star: 110.00 unlimited
        assertTrue(entry("diamond").price() >= 4.8f && entry("diamond").price() <= 7.2f);
        // 64 ± 20% is 51.2 to 76.8, so a whole-number limit lies in 51 to 76.
        assertTrue(entry("diamond").totalLimit() >= 51 && entry("diamond").totalLimit() <= 76);
        assertTrue(entry("nether_star").price() >= 88f && entry("nether_star").price() <= 132f);
        // An unlimited entry reports Integer.MAX_VALUE as its limit.
        assertEquals(Integer.MAX_VALUE, entry("nether_star").totalLimit());
    }

    @Test
    void displayLeavesNullSlotsAndFallsBackToVanillaTradesWhenTheTableIsEmpty() {
        // A copy of the shared table, restored in finally even if an assertion fails.
        List<TradeEntry> table = new ArrayList<>(ServerTradeRegistry.getEntries());
        try {
            ServerTradeRegistry.getEntries().clear();
            ServerTradeRegistry.registerUnlimited(Items.f_42415_, 10f);
            ServerTradeRegistry.registerLimited(Items.f_42616_, 8f, 5);
            BuyerReloadTask.reloadNow(SERVER);
            List<TradeEntry> display = ServerTradeRegistry.CURRENT_DISPLAY;
            assertEquals(List.of(Items.f_42415_, Items.f_42616_), List.of(display.get(0).item(), display.get(1).item()));
            // One unlimited and one limited entry fill slots 0 and 1; the other five of the seven
            // slots stay null.
            assertEquals(Collections.nCopies(5, null), display.subList(2, 7));

            ServerTradeRegistry.getEntries().clear();
            BuyerReloadTask.reloadNow(SERVER);
            // An emptied table is refilled on reload with these four items in this order.
            assertEquals(List.of(Items.f_41905_, Items.f_42415_, Items.f_42616_, Items.f_42686_),
                    ServerTradeRegistry.getEntries().stream().map(TradeEntry::item).toList());
            assertTrue(ServerTradeRegistry.getEntries().get(3).limited());
            // The fourth fallback item is the only limited one, so it lands in slot 1, the first
            // limited slot.
            assertEquals(Items.f_42686_, ServerTradeRegistry.CURRENT_DISPLAY.get(1).item());
        } finally {
            ServerTradeRegistry.getEntries().clear();
            ServerTradeRegistry.getEntries().addAll(table);
        }
    }

    @Test
    void soldCountersArePerPlayerKeptWhenResizedAndClampedAtTheLimit() {
        int limit = ServerTradeRegistry.CURRENT_DISPLAY.get(1).totalLimit();
        // Asking for limit + 10 stores only the limit.
        ServerTradeRegistry.incrementPlayerSold(STEVE, 1, limit + 10);
        assertEquals(limit, ServerTradeRegistry.getPlayerSold(STEVE, 1));
        assertEquals(0, ServerTradeRegistry.getPlayerSold(ALEX, 1));
        // Growing the display by one null slot must not lose Steve's count.
        ServerTradeRegistry.CURRENT_DISPLAY.add(null);
        assertEquals(limit, ServerTradeRegistry.getPlayerSold(STEVE, 1));
    }

    @Test
    void aSaleIsRefusedWithNoneHeldAtTheLimitOrOutOfRange() {
        TradeEntry entry = ServerTradeRegistry.CURRENT_DISPLAY.get(1);
        float before = EconomyManager.BALANCES.getOrDefault("Steve", 0f);
        // Steve holds none of the item yet, so this sale is refused.
        NetMessages.CHANNEL.sendToServer(new BuyerClickPacket(1, 1));
        ExampleHost.run(SERVER, "give " + entry.item().id + " 1");
        // Slots 7 and -1 lie outside 0 to 6 and are refused.
        NetMessages.CHANNEL.sendToServer(new BuyerClickPacket(7, 1));
        NetMessages.CHANNEL.sendToServer(new BuyerClickPacket(-1, 1));
        ServerTradeRegistry.incrementPlayerSold(STEVE, 1, entry.totalLimit());
        // The counter now sits at the limit, so this sale is refused too.
        NetMessages.CHANNEL.sendToServer(new BuyerClickPacket(1, 1));
        assertEquals(1, STEVE.m_150109_().m_18947_(entry.item()));
        assertEquals(before, EconomyManager.BALANCES.getOrDefault("Steve", 0f));
        // No sale went through: one item left, the balance unchanged and nothing heard.
        assertTrue(STEVE.heard.isEmpty(), STEVE.heard::toString);
    }

    @Test
    void menuFromItemsAndPricesOfDifferentLengthsFallsBackToDefaults() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_236828_(List.of(new ItemStack(Items.f_42415_)), FriendlyByteBuf::m_130055_);
        // One item but two prices: the lengths differ, so the menu uses six defaults instead.
        buffer.m_236828_(List.of(1f, 2f), FriendlyByteBuf::writeFloat);
        buffer.writeLong(123L);
        BuyerMenu menu = new BuyerMenu(1, STEVE.m_150109_(), buffer);
        assertEquals(6, menu.syncedItems.size());
        assertEquals(Items.f_42127_, menu.syncedItems.get(0).item);
        assertEquals(6, menu.syncedPrices.size());
    }

    @Test
    void countdownStopsAtZero() {
        ExampleHost.run(SERVER, "/buyer");
        // A deadline of 1 ms after the epoch is long past, and the countdown shows 00:00:00 rather
        // than a negative time.
        NetMessages.CHANNEL.sendTo(new SyncBuyerItemsPacket(List.of(), List.of(), List.of(), List.of(), 1L), STEVE.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        assertTrue(ExampleHost.draw(0, 0).contains("text \"00:00:00\" #00FF00 at 302,54 scale 0.72"));
    }

    @Test
    void buyerCommandNeedsAPlayerLevelTwoAndAKnownName() throws CommandSyntaxException {
        // A console source with no player gets 0 back from "buyer".
        assertEquals(0, SERVER.commands.execute("buyer", new CommandSourceStack(SERVER, null, 4)));
        // Alex at level 1 is refused, and the command throws.
        assertThrows(CommandSyntaxException.class, () -> SERVER.commands.execute("buyer", new CommandSourceStack(SERVER, ALEX, 1)));
        assertThrows(CommandSyntaxException.class, () -> SERVER.commands.execute("buyer open Nobody", new CommandSourceStack(SERVER, null, 4)));
    }
}
