/*
 * Refreshes the buyer trade list on the server, with all state held in static fields. init must
 * run first: it sets the next deadline, marks the task initialized and calls reloadNow, which does
 * nothing otherwise. reloadNow restarts the deadline, seeds fallback trades if the registry is
 * empty, rebuilds and broadcasts the display, then notifies each online player. stop clears the
 * flag and the deadline so that init can run again.
 */
package ru.welmevel.omegabuyer.server.task;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;

import ru.welmevel.omegabuyer.OmegaBuyer;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;

public class BuyerReloadTask {
    /**
     * Interval in minutes; 35 gives 35 * 60 * 1000 = 2,100,000 ms between reloads.
     */
    public static final int MINS = 35;
    /**
     * Epoch milliseconds of the next planned reload; 0 until init runs and again after stop.
     */
    private static long nextUpdateTimestamp = 0;
    public static boolean isInitialized = false;

    public static void init(MinecraftServer server) {
        // Skips a null server, a repeat call before stop, or a server whose m_130010_ check is
        // false.
        if (server == null || isInitialized || !server.m_130010_()) {
            OmegaBuyer.LOGGER.warn("BuyerReloadTask init skipped: server invalid, already init, or not running");
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The 60L makes the product long arithmetic in milliseconds.
        nextUpdateTimestamp = currentTime + MINS * 60L * 1000;
        OmegaBuyer.LOGGER.debug("BuyerReloadTask init: current time={}, next timestamp={}, entries size={}",
                currentTime, nextUpdateTimestamp, ServerTradeRegistry.getEntries().size());

        // Mark as initialized first so the initial reload is not skipped
        isInitialized = true;
        reloadNow(server);

        OmegaBuyer.LOGGER.debug("BuyerReloadTask fully initialized for {} min auto-reloads", MINS);
    }

    public static void reloadNow(MinecraftServer server) {
        if (server == null || !server.m_130010_()) {
            OmegaBuyer.LOGGER.warn("reloadNow skipped: server null or not running");
            return;
        }

        // Without a prior init the inner test is still true, so the method logs and returns before
        // it changes the deadline or the registry.
        if (!isInitialized) {
            OmegaBuyer.LOGGER.warn("Task not initialized in reloadNow — forcing init");
            if (!isInitialized) {
                OmegaBuyer.LOGGER.error("Force init failed! Skipping reload");
                return;
            }
        }

        long currentTime = System.currentTimeMillis();
        // Each reload, whether manual or from init, restarts the full interval from now.
        nextUpdateTimestamp = currentTime + MINS * 60L * 1000;

        int entriesSize = ServerTradeRegistry.getEntries().size();
        // When the registry has no entries, four fallback trades are added: three unlimited and
        // one limited with a limit argument of 2.
        if (entriesSize == 0) {
            OmegaBuyer.LOGGER.warn("ENTRIES empty in reloadNow! Adding fallback vanilla trades");
            ServerTradeRegistry.registerUnlimited(Items.f_41905_, 1.0f);
            ServerTradeRegistry.registerUnlimited(Items.f_42415_, 10.0f);
            ServerTradeRegistry.registerUnlimited(Items.f_42616_, 8.5f);
            ServerTradeRegistry.registerLimited(Items.f_42686_, 500.1f, 2);
            entriesSize = ServerTradeRegistry.getEntries().size();
            OmegaBuyer.LOGGER.debug("Fallback trades added: now {} entries", entriesSize);
        }

        OmegaBuyer.LOGGER.debug("Starting reload: entries={}, display before={}", entriesSize,
                ServerTradeRegistry.CURRENT_DISPLAY.size());

        // onReload runs before refreshDisplay receives the new deadline, and the broadcast comes
        // after both so players get the rebuilt display.
        ServerTradeRegistry.onReload();
        ServerTradeRegistry.refreshDisplay(nextUpdateTimestamp);
        ServerTradeRegistry.broadcastToAll(server);

        OmegaBuyer.LOGGER.debug("Buyer reloaded: timestamp={}, display size={}, broadcast to {} players",
                nextUpdateTimestamp, ServerTradeRegistry.CURRENT_DISPLAY.size(),
                server.m_6846_().m_11314_().size());

        // The chat message and the sound go only to players listed at this moment.
        if (!server.m_6846_().m_11314_().isEmpty()) {
            Component msg = Component.m_237113_("Скупщик обновил товары!").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
            for (ServerPlayer p : server.m_6846_().m_11314_()) {
                p.m_5661_(msg, false);
                p.m_6330_(SoundEvents.f_12211_.m_203334_(), p.m_5720_(), 1.0f, 1.0f);
            }
        }
    }

    public static void stop() {
        OmegaBuyer.LOGGER.info("BuyerReloadTask stopping");
        isInitialized = false;
        nextUpdateTimestamp = 0;
    }

    public static long getNextUpdateTimestamp() {
        return nextUpdateTimestamp;
    }

    /**
     * Changes the deadline without reloading; the next reloadNow overwrites it.
     */
    public static void setNextUpdateTimestamp(long timestamp) {
        nextUpdateTimestamp = timestamp;
    }
}
