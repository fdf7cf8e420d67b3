// Stand-in for Minecraft's player inventory: 36 stacks, the hotbar first.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /** Puts the stack into the first empty slot. */
    public void add(ItemStack stack) {
        stacks().set(stacks().indexOf(ItemStack.f_41583_), stack);
    }

    /** countItem */
    public int m_18947_(Item item) {
        return stacks().stream().filter(stack -> stack.m_150930_(item)).mapToInt(stack -> stack.count).sum();
    }

    /** clearOrCountMatchingItems: removes up to max matching items from this and the other container. */
    public int m_36022_(Predicate<ItemStack> matches, int max, Container other) {
        int removed = 0;
        for (Container container : other == this ? List.of(this) : List.of(this, other)) {
            for (int i = 0; i < container.stacks().size() && removed < max; i++) {
                ItemStack stack = container.stacks().get(i);
                if (stack.isEmpty() || !matches.test(stack)) continue;
                int taken = Math.min(stack.count, max - removed);
                stack.count -= taken;
                removed += taken;
                if (stack.count == 0) container.stacks().set(i, ItemStack.f_41583_);
            }
        }
        return removed;
    }
}
