// Stand-in for Minecraft's pose stack: keeps only the scale, so GuiGraphics can say how large a thing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>();
    public float scale = 1f;

    /** push */
    public void m_85836_() {
        scales.push(scale);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        scale *= x;
    }

    /** pop */
    public void m_85849_() {
        scale = scales.pop();
    }
}
