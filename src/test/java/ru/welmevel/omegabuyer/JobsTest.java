/*
 * Checks each job of the mod end to end through ExampleHost, on the server shared with RulesTest,
 * where Steve is the client's player and Alex is a second player. Every test begins from
 * HostTest's restart: no screen, an empty inventory, a fresh ServerStartedEvent and cleared heard
 * lists. Most tests open the screen with "/buyer", then read the result back. They check the
 * static state of ServerTradeRegistry and BuyerReloadTask, what the open screen draws through
 * ExampleHost.draw, and what the players heard. Packets are sent over NetMessages.CHANNEL to the
 * client to check sync, notices and the countdown.
 */
package ru.welmevel.omegabuyer;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ru.welmevel.komarueconomy.core.EconomyManager;
import ru.welmevel.omegabuyer.client.screen.BuyerScreen;
import ru.welmevel.omegabuyer.core.menu.BuyerMenu;
import ru.welmevel.omegabuyer.core.net.NetMessages;
import ru.welmevel.omegabuyer.core.net.packet.BuyerUpdatedPacket;
import ru.welmevel.omegabuyer.core.net.packet.SyncBuyerItemsPacket;
import ru.welmevel.omegabuyer.core.registries.MenuRegistry;
import ru.welmevel.omegabuyer.example.ExampleHost;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry.TradeEntry;
import ru.welmevel.omegabuyer.server.task.BuyerReloadTask;

class JobsTest extends HostTest {
    /**
     * 35 × 60 × 1000 = 2,100,000 ms between reloads.
     */
    static final long MINUTES_35 = 35L * 60 * 1000;

    static void assertReloadedNow() {
        // A reload done within the last 5 s leaves between 2,095,000 and 2,100,000 ms; for example
        // 2,098,000 passes and 2,094,000 fails.
        long next = BuyerReloadTask.getNextUpdateTimestamp() - System.currentTimeMillis();
        assertTrue(next > MINUTES_35 - 5000 && next <= MINUTES_35, "next reload in " + next + " ms");
        for (var player : List.of(STEVE, ALEX)) {
            // Both online players must hear the notice, not only the one who caused the reload.
            assertTrue(player.heard.containsAll(List.of("chat: Скупщик обновил товары!", "sound: notice")), player.heard::toString);
        }
    }

    /** The display's items as the open screen draws them. */
    static void assertScreenShowsDisplay() {
        // Lines look like "item <id> x1"; the position part after " at " is cut off below, so only
        // order and ids are compared.
        List<String> expected = ServerTradeRegistry.CURRENT_DISPLAY.stream().map(e -> "item " + e.item().id + " x1").toList();
        assertEquals(expected, ExampleHost.draw(0, 0).stream().filter(line -> line.startsWith("item ")).map(line -> line.substring(0, line.indexOf(" at "))).toList());
    }

    @Test
    void job1_loadRegistersTheMenuTheScreenAndTheTradeTable() {
        // The menu type held by MenuRegistry must be the very object registered under
        // omegabuyer:buyer.
        assertSame(MenuRegistry.BUYER_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("omegabuyer", "buyer")));
        assertInstanceOf(BuyerScreen.class, MenuScreens.create(new BuyerMenu(0, new Inventory()), new Inventory(), Component.m_237119_()));
        // Only the table's minecraft: ids exist in the host: 10 unlimited and 21 limited.
        List<TradeEntry> entries = ServerTradeRegistry.getEntries();
        // 31 entries with 10 unlimited leaves 21 limited.
        assertEquals(31, entries.size());
        assertEquals(10, entries.stream().filter(e -> !e.limited()).count());
        assertTrue(entries.stream().allMatch(e -> e.item().id.namespace().equals("minecraft")));
    }

    @Test
    void job2_serverStartBuildsAndSendsTheDisplay() {
        // The screen is opened first, so the restart below must also resend the display to an open
        // screen.
        ExampleHost.run(SERVER, "/buyer");
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(SERVER));
        assertTrue(BuyerReloadTask.isInitialized);
        assertReloadedNow();
        List<TradeEntry> display = ServerTradeRegistry.CURRENT_DISPLAY;
        // Seven display slots: slot 0 holds an unlimited entry and slots 1 to 6 hold limited ones.
        assertEquals(7, display.size());
        assertFalse(display.get(0).limited());
        assertTrue(display.subList(1, 7).stream().allMatch(TradeEntry::limited));
        assertScreenShowsDisplay();
    }

    @Test
    void job3_buyerOpensTheScreenFromTheOpeningDataThenSyncs() {
        ExampleHost.run(SERVER, "/buyer");
        // Throws ClassCastException if "/buyer" opened anything other than a BuyerScreen.
        BuyerMenu menu = ((BuyerScreen) Minecraft.m_91087_().f_91080_).menu;
        List<TradeEntry> display = ServerTradeRegistry.CURRENT_DISPLAY;
        assertEquals(display.stream().map(TradeEntry::item).toList(), menu.syncedItems.stream().map(s -> s.item).toList());
        assertEquals(display.stream().map(TradeEntry::price).toList(), menu.syncedPrices);
        assertEquals(BuyerReloadTask.getNextUpdateTimestamp(), menu.syncedNextUpdate);
        assertScreenShowsDisplay();
    }

    @Test
    void job4_buyerOpenOpensTheScreenForThatPlayer() {
        // A console source (null player, level 4) names Steve, and Steve's client must end up
        // showing the screen.
        ExampleHost.run(SERVER, "console buyer open Steve");
        assertInstanceOf(BuyerScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void job5_reloadRenewsTheDisplayResetsCountersAndTellsEveryone() {
        ExampleHost.run(SERVER, "/buyer");
        ServerTradeRegistry.incrementPlayerSold(STEVE, 1, 1);
        // Zeroing the deadline first means assertReloadedNow can only pass if the reload set a new
        // one.
        BuyerReloadTask.setNextUpdateTimestamp(0);
        ExampleHost.run(SERVER, "/buyer reload");
        assertEquals(0, ServerTradeRegistry.getPlayerSold(STEVE, 1));
        assertReloadedNow();
        // The "§a" code is part of the expected chat text.
        assertTrue(STEVE.heard.contains("chat: §aСкупщик обновлён вручную!"));
        assertScreenShowsDisplay();
    }

    @Test
    void job6_aTickPastTheDeadlineReloads() {
        ServerTradeRegistry.incrementPlayerSold(STEVE, 1, 1);
        // The deadline is 1 ms in the past, so a single tick must trigger the reload and clear the
        // counters.
        BuyerReloadTask.setNextUpdateTimestamp(System.currentTimeMillis() - 1);
        ExampleHost.run(SERVER, "tick 1");
        assertEquals(0, ServerTradeRegistry.getPlayerSold(STEVE, 1));
        assertReloadedNow();
    }

    @Test
    void job7_aClickSellsOneItem() {
        ExampleHost.run(SERVER, "/buyer");
        // Display slot 1 is the first limited entry.
        TradeEntry entry = ServerTradeRegistry.CURRENT_DISPLAY.get(1);
        ExampleHost.run(SERVER, "give " + entry.item().id + " 2");
        float before = EconomyManager.BALANCES.getOrDefault("Steve", 0f);
        // The point 205,60 lies inside the panel drawn at 125,28; after one click, one of the two
        // items is left, the balance rises by one price, and the sold counter for slot 1 is 1.
        ExampleHost.run(SERVER, "click 205 60");
        assertEquals(1, STEVE.m_150109_().m_18947_(entry.item()));
        assertEquals(before + entry.price(), EconomyManager.BALANCES.get("Steve"), 1e-3);
        assertEquals(1, ServerTradeRegistry.getPlayerSold(STEVE, 1));
        assertTrue(STEVE.heard.get(STEVE.heard.size() - 1).endsWith("+" + entry.price() + "♢"), STEVE.heard::toString);
    }

    @Test
    void job8_theScreenDrawsPanelCountdownItemsAndTooltip() {
        ExampleHost.run(SERVER, "/buyer");
        TradeEntry entry = ServerTradeRegistry.CURRENT_DISPLAY.get(0);
        List<String> drawn = ExampleHost.draw(150, 75);
        // A 176x183 panel centred in the 427 x 240 window sits at (427 - 176) / 2 = 125 and (240 -
        // 183) / 2 = 28 with integer division.
        assertEquals("texture omegabuyer:textures/gui/buyer.png 176x183 at 125,28", drawn.get(0));
        assertTrue(drawn.contains("text \"Обновление через:\" #FFFFFF at 302,44 scale 0.72"), drawn::toString);
        // The restart reloaded moments ago, so up to 35 minutes remain and the clock shows
        // 00:35:xx or 00:34:xx.
        assertTrue(drawn.stream().anyMatch(line -> line.matches("text \"00:3[45]:\\d\\d\" #00FF00 at 302,54 scale 0.72")), drawn::toString);
        // The mouse at 150,75 hovers slot 0, which is unlimited, so its tooltip shows the ∞ limit;
        // the tooltip is the last thing drawn.
        assertEquals("tooltip [" + entry.item().id + " |  | §7Цена: §a" + entry.price() + " ♢ | §7Лимит: §b∞ |  | Нажми ЛКМ, чтобы продать!] at 150,75",
                drawn.get(drawn.size() - 1));
    }

    @Test
    void job9_syncReplacesTheOpenScreensItems() {
        ExampleHost.run(SERVER, "/buyer");
        // The next update is 3,725,500 ms away = 3725.5 s = 1 h 2 min 5.5 s, which shows as
        // 01:02:05.
        NetMessages.CHANNEL.sendTo(new SyncBuyerItemsPacket(List.of(new ItemStack(Items.f_42415_)), List.of(5f), List.of(3), List.of(1),
                System.currentTimeMillis() + 3_725_500), STEVE.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        List<String> drawn = ExampleHost.draw(150, 75);
        assertTrue(drawn.contains("text \"01:02:05\" #00FF00 at 302,54 scale 0.72"), drawn::toString);
        // Only the diamond is drawn, so the packet replaced all six earlier items rather than
        // adding to them.
        assertEquals(List.of("item minecraft:diamond x1 at 75,36 scale 1.97"), drawn.stream().filter(line -> line.startsWith("item ")).toList());
        // The 3 and the 1 sent in the packet appear as "Лимит: 1/3".
        assertTrue(drawn.get(drawn.size() - 1).contains("§7Цена: §a5.0 ♢ | §7Лимит: §b1/3"), drawn::toString);
        // With no buyer screen open it is only logged.
        Minecraft.m_91087_().f_91080_ = null;
        NetMessages.CHANNEL.sendTo(new SyncBuyerItemsPacket(List.of(), List.of(), List.of(), List.of(), 0), STEVE.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        // The empty sync leaves the screen field null; it opens nothing.
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void job10_updatedNoticeGoesToTheClientChat() {
        List<String> chat = Minecraft.m_91087_().f_91065_.m_93076_().lines;
        // The chat is cleared first so that only the packet's own line remains.
        chat.clear();
        NetMessages.CHANNEL.sendTo(new BuyerUpdatedPacket(), STEVE.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        assertEquals(List.of("Скупщик обновлён!"), chat);
    }

    @Test
    void job11_anEmptyOpeningBufferGivesSixDefaultsAndTheInventorySlots() {
        // An empty opening buffer still gives six items: slot 0 is Items.f_42127_ and slots 1 to 5
        // are empty, with every price 0.
        BuyerMenu menu = MenuRegistry.BUYER_MENU.get().create(1, STEVE.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()));
        assertEquals(Items.f_42127_, menu.syncedItems.get(0).item);
        assertTrue(menu.syncedItems.subList(1, 6).stream().allMatch(ItemStack::isEmpty));
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f), menu.syncedPrices);
        // The 36 slots are those of the player's inventory.
        assertEquals(36, menu.slots.size());
    }

    @Test
    void job12_serverStopStopsTheTask() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        // Stopping clears both the started flag and the deadline.
        assertFalse(BuyerReloadTask.isInitialized);
        assertEquals(0, BuyerReloadTask.getNextUpdateTimestamp());
    }
}
