// Stand-in for Minecraft's simple container: that many empty stacks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> stacks;

    public SimpleContainer(int size) {
        // Unlike Minecraft's fixed-size list, this one can grow.
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public List<ItemStack> stacks() {
        return stacks;
    }
}
