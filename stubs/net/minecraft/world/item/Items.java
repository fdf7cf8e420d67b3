// Stand-in for Minecraft's vanilla items, taken from the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = vanilla("air");
    public static final Item f_42127_ = vanilla("barrier");
    public static final Item f_41905_ = vanilla("gravel");
    public static final Item f_42415_ = vanilla("diamond");
    public static final Item f_42616_ = vanilla("emerald");
    public static final Item f_42686_ = vanilla("nether_star");

    private static Item vanilla(String path) {
        // Looked up here rather than created and registered, as Minecraft's Items does.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", path));
    }
}
