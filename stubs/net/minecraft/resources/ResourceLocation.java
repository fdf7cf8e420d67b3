// Stand-in for Minecraft's namespaced id, printed ns:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** From "ns:path"; with no namespace, minecraft. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
