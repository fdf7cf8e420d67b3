// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.network.chat.Component;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);

    public final Item item;
    public int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Items.AIR;
    }

    /** getHoverName */
    public Component m_41786_() {
        // This gives the id text, ns:path, where Minecraft gives the item's translated name.
        return Component.m_237113_(item.id.toString());
    }

    /** getTooltipImage */
    public Optional<Object> m_150921_() {
        return Optional.empty();
    }

    /** is */
    public boolean m_150930_(Item item) {
        return this.item == item;
    }
}
