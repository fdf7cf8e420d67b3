/*
 * Drives the buyer's periodic reload from Forge server events. On start it initializes the reload
 * task and reloads once. At the end of each server tick it compares wall-clock time with the
 * task's next timestamp, and reloads and reschedules when that time is due. On stop it stops the
 * task. Ticks are ignored until the task reports itself initialized.
 */
package ru.welmevel.omegabuyer.server.event;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.welmevel.omegabuyer.OmegaBuyer;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;
import ru.welmevel.omegabuyer.server.task.BuyerReloadTask;

@Mod.EventBusSubscriber(modid = "omegabuyer", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvents {
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        BuyerReloadTask.init(event.getServer());
        BuyerReloadTask.reloadNow(event.getServer());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase passes, so the check runs once per tick instead of twice.
        if (!BuyerReloadTask.isInitialized || event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        if (server == null || !server.m_130010_()) return;

        long currentTick = server.m_129921_();
        // Logs a status line every 100 ticks, which is about every five seconds at the standard 20
        // ticks per second.
        if (currentTick % 100 == 0) {
            OmegaBuyer.LOGGER.debug(
                    "Buyer tick active: tick={}, next timestamp={}, players={}, entries={}",
                    currentTick,
                    BuyerReloadTask.getNextUpdateTimestamp(),
                    server.m_6846_().m_11314_().size(),
                    ServerTradeRegistry.getEntries().size()
            );
        }

        long currentTime = System.currentTimeMillis();
        long nextUpdate = BuyerReloadTask.getNextUpdateTimestamp();

        // Timing uses System.currentTimeMillis rather than the tick counter, so lag does not
        // stretch the interval. The new timestamp is counted from now, not from the old one, so
        // intervals missed during a stall are not replayed one after another.
        if (currentTime >= nextUpdate) {
            OmegaBuyer.LOGGER.debug("Auto-reload triggered by timestamp at {} (currentTime={}, next was {})",
                    currentTick, currentTime, nextUpdate);

            BuyerReloadTask.reloadNow(server);

            // next reload in 35 minutes
            long newNext = currentTime + BuyerReloadTask.MINS * 60L * 1000;
            BuyerReloadTask.setNextUpdateTimestamp(newNext);
            OmegaBuyer.LOGGER.debug("Next auto-reload scheduled at timestamp {}", newNext);
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        BuyerReloadTask.stop();
    }
}
