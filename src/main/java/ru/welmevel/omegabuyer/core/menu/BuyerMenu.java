/*
 * Container menu that carries a snapshot of buyer items, prices and the next-update timestamp for
 * BuyerScreen. The only slots it adds are the 36 player inventory slots. The server constructor
 * fills six default entries. The client constructor reads the snapshot from the open-menu buffer
 * and falls back to the same defaults if the buffer is empty, unreadable or inconsistent.
 */
package ru.welmevel.omegabuyer.core.menu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

import ru.welmevel.omegabuyer.OmegaBuyer;
import ru.welmevel.omegabuyer.core.registries.MenuRegistry;

public class BuyerMenu extends AbstractContainerMenu {
    public final SimpleContainer container;
    public final List<ItemStack> syncedItems = new ArrayList<>();
    public final List<Float> syncedPrices = new ArrayList<>();
    /**
     * Defaults to 60 seconds after construction. The client constructor overwrites it with the
     * buffer value, which is kept even if a later check fails.
     */
    public long syncedNextUpdate = System.currentTimeMillis() + 60000L;

    // Server constructor
    public BuyerMenu(int id, Inventory playerInventory) {
        // The server side builds no buffer data here and starts from the defaults.
        super(MenuRegistry.BUYER_MENU.get(), id);
        this.container = new SimpleContainer(1);
        initializeDefaults();
        addPlayerSlots(playerInventory);
        OmegaBuyer.LOGGER.info("BuyerMenu created with defaults ({} items)", syncedItems.size());
    }

    // Client constructor
    public BuyerMenu(int id, @NotNull Inventory playerInventory, FriendlyByteBuf buf) {
        super(MenuRegistry.BUYER_MENU.get(), id);
        this.container = new SimpleContainer(1);

        // The read order must match the writer: a list of item stacks, then a list of floats, then
        // a long.
        if (buf != null && buf.isReadable()) {
            try {
                List<ItemStack> items = buf.m_236845_(FriendlyByteBuf::m_130267_);
                List<Float> prices = buf.m_236845_(FriendlyByteBuf::readFloat);
                this.syncedNextUpdate = buf.readLong();
                this.syncedItems.addAll(items);
                this.syncedPrices.addAll(prices);
                // Items and prices must match in length because BuyerScreen looks up prices by
                // item index.
                if (this.syncedItems.size() != this.syncedPrices.size()) {
                    throw new IllegalArgumentException("Items and prices size mismatch: " +
                            this.syncedItems.size() + " vs " + this.syncedPrices.size());
                }
                OmegaBuyer.LOGGER.info("BuyerMenu created with {} items from buffer", this.syncedItems.size());
            } catch (Exception e) {
                OmegaBuyer.LOGGER.error("Error reading BuyerMenu buffer: {}", e.getMessage(), e);
                // The lists may already hold the read entries when the size check fails, so they
                // are cleared before the defaults are appended.
                this.syncedItems.clear();
                this.syncedPrices.clear();
                initializeDefaults();
            }
        } else {
            OmegaBuyer.LOGGER.warn("Empty or null buffer in BuyerMenu, using defaults");
            initializeDefaults();
        }
        addPlayerSlots(playerInventory);
    }

    /**
     * Appends six entries without clearing first, so callers must start from empty lists. Index 0
     * is a fixed item, indexes 1–5 are the empty stack, and every price is 0.
     */
    private void initializeDefaults() {
        for (int i = 0; i < 6; i++) {
            this.syncedItems.add(i == 0 ? new ItemStack(Items.f_42127_) : ItemStack.f_41583_);
            this.syncedPrices.add(0.0f);
        }
    }

    /**
     * Inventory indexes 9–35 form three rows at y 101, 119 and 137, and hotbar indexes 0–8 sit at
     * y 159. Each column is 18 px apart starting at x 8. Example: row 1, column 2 is index 20 at
     * (44, 119).
     */
    private void addPlayerSlots(Inventory playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 101 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 159));
        }
    }

    /**
     * Returns the empty stack for every slot index and player.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int i) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Accepts every player with no further check.
        return true;
    }
}
