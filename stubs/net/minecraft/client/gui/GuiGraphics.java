// Stand-in for the client's GUI renderer: records what is drawn, one line a call, for the host to print.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    private void draw(String what, int x, int y) {
        drawn.add(what + " at " + x + "," + y + (pose.scale == 1f ? "" : " scale " + pose.scale));
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        draw(String.format("text \"%s\" #%06X", text.getString(), color), x, y);
        return 0;
    }

    /** renderItem: an empty stack draws nothing. */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) draw("item " + stack.item.id + " x" + stack.count, x, y);
    }

    /** blit: the texture is looked up on the class path under assets/ns/path. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        draw((found ? "texture " : "missing texture ") + texture + " " + width + "x" + height, x, y);
    }

    /** renderTooltip */
    public void m_280677_(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        draw("tooltip [" + lines.stream().map(Component::getString).collect(Collectors.joining(" | ")) + "]", x, y);
    }
}
