/*
 * Keeps an in-memory table of six sold counters per player UUID, created zeroed on first access.
 * getSold and addSold read or bump one slot, and an index outside 0 to 5 throws.
 */
package ru.welmevel.omegabuyer.server.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class BuyerPlayerData {
    private static final Map<UUID, int[]> SOLD = new HashMap<>();

    public static int[] get(ServerPlayer player){
        return SOLD.computeIfAbsent(player.m_20148_(), u -> new int[6]);
    }

    public static int getSold(ServerPlayer player, int index){
        return get(player)[index];
    }

    public static void addSold(ServerPlayer player, int index, int amount){
        get(player)[index] += amount;
    }
}
