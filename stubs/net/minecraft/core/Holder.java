// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> {
    /** value */
    T m_203334_();
}
