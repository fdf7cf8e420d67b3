/*
 * Holds the pool of items the buyer accepts, each with a randomized price and optional limit. It
 * picks a rotating display from that pool, tracks how many of each displayed item every player has
 * sold, and pushes that state to clients. refreshDisplay builds a new seven-slot display and wipes
 * all sold counters. sendToPlayer and broadcastToAll then send one packet per player, listing
 * stack, price, limit and sold count for each slot. Sold counters are indexed by display slot, so
 * they only mean something for the display they were counted under.
 */
package ru.welmevel.omegabuyer.server.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import pro.komaru.tridot.util.Tmp;
import pro.komaru.tridot.util.math.ArcRandom;

import ru.welmevel.omegabuyer.core.net.NetMessages;
import ru.welmevel.omegabuyer.core.net.packet.SyncBuyerItemsPacket;
import ru.welmevel.omegabuyer.server.task.BuyerReloadTask;

public class ServerTradeRegistry {

    /**
     * Slot 0 holds the unlimited pick and slots 1 to 6 the limited picks, with null marking an
     * empty slot. The list is replaced whole on each refresh, and index i in PLAYER_SOLD refers to
     * slot i here.
     */
    public static List<TradeEntry> CURRENT_DISPLAY = new ArrayList<>();
    /**
     * Set only by refreshDisplay and sent by sendToPlayer, while broadcastToAll sends the reload
     * task's timestamp instead.
     */
    private static long NEXT_UPDATE = 0;

    /**
     * Unlimited entries carry Integer.MAX_VALUE as totalLimit. Price and limit are randomized when
     * the record is built, so they stay fixed for as long as the entry sits in ENTRIES.
     */
    public record TradeEntry(Item item, float price, boolean limited, int totalLimit) {
        public ItemStack asStack() { return new ItemStack(item); }
    }

    private static final List<TradeEntry> ENTRIES = new ArrayList<>();
    private static final ArcRandom RAND = Tmp.rnd;
    /**
     * Holds one int per display slot for each player UUID. Resizing goes through compute in
     * ensurePlayerData, so each key is replaced atomically.
     */
    private static final Map<UUID, int[]> PLAYER_SOLD = new ConcurrentHashMap<>();

    public static void registerUnlimited(ResourceLocation itemRL, float basePrice) {
        Item item = ForgeRegistries.ITEMS.getValue(itemRL);
        // An unknown item id is reported to stderr and skipped, so that item never enters the
        // pool.
        if (item == null) {
            System.err.println("[OmegaBuyer] Не найден предмет: " + itemRL);
            return;
        }
        ENTRIES.add(new TradeEntry(item, randomize(basePrice), false, Integer.MAX_VALUE));
    }

    public static void registerLimited(ResourceLocation itemRL, float basePrice, int baseLimit) {
        Item item = ForgeRegistries.ITEMS.getValue(itemRL);
        if (item == null) {
            System.err.println("[OmegaBuyer] Не найден предмет: " + itemRL);
            return;
        }
        // The limit is randomized as a float and then truncated: base 10 with factor 1.17 gives
        // 11.7, which becomes 11.
        ENTRIES.add(new TradeEntry(item, randomize(basePrice), true, (int) randomize(baseLimit)));
    }

    public static void registerUnlimited(Item item, float basePrice) {
        ENTRIES.add(new TradeEntry(item, randomize(basePrice), false, Integer.MAX_VALUE));
    }

    public static void registerLimited(Item item, float basePrice, int baseLimit) {
        ENTRIES.add(new TradeEntry(item, randomize(basePrice), true, (int) randomize(baseLimit)));
    }

    public static List<TradeEntry> getEntries() {
        return ENTRIES;
    }

    public static void onReload() {}

    public static void sendToPlayer(MinecraftServer server, ServerPlayer player) {
        List<ItemStack> stacks = new ArrayList<>();
        List<Float> prices = new ArrayList<>();
        List<Integer> totals = new ArrayList<>();
        List<Integer> solds = new ArrayList<>();

        // Resizes this player's counters first, so the loop reads an array as long as the current
        // display.
        ensurePlayerData(player);

        for (int i = 0; i < CURRENT_DISPLAY.size(); i++) {
            TradeEntry e = CURRENT_DISPLAY.get(i);
            if (e != null) {
                stacks.add(e.asStack());
                prices.add(e.price);
                totals.add(e.limited ? e.totalLimit : Integer.MAX_VALUE);
                solds.add(getPlayerSold(player, i));
            } else {
                // Empty slots still add an element to every list so client indexes line up with
                // display slots. They go out as an empty stack with price, limit and sold all
                // zero.
                stacks.add(ItemStack.f_41583_);
                prices.add(0f);
                totals.add(0);
                solds.add(0);
            }
        }

        NetMessages.CHANNEL.sendTo(
                new SyncBuyerItemsPacket(stacks, prices, totals, solds, NEXT_UPDATE),
                player.f_8906_.f_9742_,
                NetworkDirection.PLAY_TO_CLIENT
        );
    }

    // Keeps the per-player sold counters sized to the current display, preserving existing values
    public static void ensurePlayerData(ServerPlayer player) {
        if (player == null) return;
        UUID id = player.m_20148_();
        int size = CURRENT_DISPLAY.size();

        // An array of length 7 kept after the display shrinks to 5 keeps its first 5 counts, and a
        // player with no entry gets all zeros.
        PLAYER_SOLD.compute(id, (k, arr) -> {
            if (arr == null || arr.length != size) {
                int[] newArr = new int[size];
                if (arr != null) {
                    System.arraycopy(arr, 0, newArr, 0, Math.min(arr.length, newArr.length));
                }
                return newArr;
            }
            return arr;
        });
    }

    public static int getPlayerSold(ServerPlayer player, int index) {
        if (player == null) return 0;
        ensurePlayerData(player);
        int[] arr = PLAYER_SOLD.get(player.m_20148_());
        // An index outside the array returns 0 instead of throwing.
        if (arr == null || index < 0 || index >= arr.length) return 0;
        return arr[index];
    }

    public static void incrementPlayerSold(ServerPlayer player, int index, int amount) {
        if (player == null) return;
        if (index < 0 || index >= CURRENT_DISPLAY.size()) return;
        ensurePlayerData(player);
        int[] arr = PLAYER_SOLD.get(player.m_20148_());

        TradeEntry entry = CURRENT_DISPLAY.get(index);
        // A null slot gets limit 0, so a sale recorded there leaves its counter at most 0.
        int limit = entry == null ? 0 : (entry.limited ? entry.totalLimit : Integer.MAX_VALUE);

        if (limit == Integer.MAX_VALUE) {
            arr[index] += amount;
            return;
        }
        // Limited slots clamp at totalLimit: with limit 11, count 9 and amount 5, the result is
        // 11.
        arr[index] = Math.min(limit, arr[index] + amount);
    }

    public static void refreshDisplay(long nextUpdateTime) {
        CURRENT_DISPLAY = buildDisplayEntriesInternal();
        NEXT_UPDATE = nextUpdateTime;
        // Counters are dropped because their slot indexes refer to the old display.
        // ensurePlayerData rebuilds them lazily at the new size.
        PLAYER_SOLD.clear();
    }

    // One random unlimited entry followed by six limited slots (null where none are left)
    private static List<TradeEntry> buildDisplayEntriesInternal() {
        List<TradeEntry> out = new ArrayList<>();

        // The stream's toList result cannot be modified, so it is copied into an ArrayList before
        // shuffle.
        List<TradeEntry> unlimiteds = new ArrayList<>(ENTRIES.stream().filter(e -> !e.limited).toList());
        Collections.shuffle(unlimiteds, RAND);
        if (!unlimiteds.isEmpty()) {
            out.add(unlimiteds.get(0));
            unlimiteds.remove(0);
        } else {
            out.add(null);
        }

        List<TradeEntry> limiteds = new ArrayList<>(ENTRIES.stream().filter(e -> e.limited).toList());
        Collections.shuffle(limiteds, RAND);
        // Six limited slots are always added. With only 4 limited entries the last two are null,
        // and with more than 6 the rest of the shuffled list is left out.
        for (int i = 0; i < 6; i++) {
            if (i < limiteds.size()) out.add(limiteds.get(i));
            else out.add(null);
        }

        return out;
    }

    public static void broadcastToAll(MinecraftServer server) {
        long time = BuyerReloadTask.getNextUpdateTimestamp();
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            ensurePlayerData(p);
            List<ItemStack> stacks = new ArrayList<>();
            List<Float> prices = new ArrayList<>();
            List<Integer> totals = new ArrayList<>();
            List<Integer> solds = new ArrayList<>();

            for (int i = 0; i < CURRENT_DISPLAY.size(); i++) {
                TradeEntry e = CURRENT_DISPLAY.get(i);
                if (e != null) {
                    stacks.add(e.asStack());
                    prices.add(e.price);
                    totals.add(e.limited ? e.totalLimit : Integer.MAX_VALUE);
                    solds.add(getPlayerSold(p, i));
                } else {
                    stacks.add(ItemStack.f_41583_);
                    prices.add(0f);
                    totals.add(0);
                    solds.add(0);
                }
            }

            NetMessages.CHANNEL.sendTo(new SyncBuyerItemsPacket(stacks, prices, totals, solds, time),
                    p.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    // Varies the base value by ±20% and rounds to two decimals
    private static float randomize(float base) {
        float factor = Tmp.rnd.random(0.8f, 1.2f);
        float price = base * factor;
        price = Math.round(price * 100f) / 100f;
        // A negative base stays negative for any factor in range, so it clamps to 0.
        return Math.max(0f, price);
    }
}
