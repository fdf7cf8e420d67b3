// Stand-in for the Minecraft server: its players, commands and ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        /** getPlayers */
        public List<ServerPlayer> m_11314_() {
            return players;
        }
    }

    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList();
    private boolean running;
    private int tickCount;

    /** Starts with these players online. */
    public MinecraftServer(String... playerNames) {
        for (String name : playerNames) playerList.players.add(new ServerPlayer(this, name));
        running = true;
    }

    /** isRunning */
    public boolean m_130010_() {
        return running;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * This only posts the two tick events around the count; Minecraft's tick also runs the worlds,
     * connections and autosave between them.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stop() {
        running = false;
    }
}
