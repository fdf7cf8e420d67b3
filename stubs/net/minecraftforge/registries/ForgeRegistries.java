// Stand-in for Forge's registries. Vanilla is whole in the host: every minecraft: item exists; other items only once registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        @Override
        public Item getValue(ResourceLocation id) {
            return id.namespace().equals("minecraft") ? values.computeIfAbsent(id, Item::new) : values.get(id);
        }
    };
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();
}
