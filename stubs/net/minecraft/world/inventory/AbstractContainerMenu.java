// Stand-in for Minecraft's container menu: its type and slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final MenuType<?> type;
    public final List<Slot> slots = new ArrayList<>();

    /**
     * The id is dropped; Minecraft keeps it as the container id.
     */
    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.type = type;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);
}
