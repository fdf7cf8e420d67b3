// Stand-in for Minecraft's chat component: literal text with appended parts; styles change nothing that is printed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    /** empty */
    public static Component m_237119_() {
        return new Component("");
    }

    /** withStyle */
    public Component m_130940_(ChatFormatting format) {
        // The format is dropped here, unlike Minecraft, where withStyle sets it on this
        // component's style before returning it.
        return this;
    }

    /** withStyle */
    public Component m_130944_(ChatFormatting... formats) {
        return this;
    }

    /** copy */
    public Component m_6881_() {
        Component copy = new Component(text);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** append */
    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
