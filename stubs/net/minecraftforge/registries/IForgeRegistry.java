// Stand-in for a Forge registry: values by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    protected final Map<ResourceLocation, V> values = new HashMap<>();

    /** The registered value, or null. */
    public V getValue(ResourceLocation id) {
        return values.get(id);
    }

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
    }
}
