// Stand-in for the client's container screen: centred in the window, draws its background, slots and labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import java.util.List;

/**
 * The inventory and title given to the constructor are dropped, and the four label positions stay
 * at zero, whereas Minecraft keeps the title and sets default label positions.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public final T menu;
    /** imageWidth, imageHeight */
    protected int f_97726_ = 176, f_97727_ = 166;
    /** titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY */
    protected int f_97728_, f_97729_, f_97730_, f_97731_;
    /** leftPos, topPos */
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.menu = menu;
    }

    @Override
    public void init(Minecraft minecraft, int width, int height) {
        super.init(minecraft, width, height);
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        for (Slot slot : menu.slots) graphics.m_280480_(slot.getItem(), f_97735_ + slot.x, f_97736_ + slot.y);
        m_280003_(graphics, mouseX, mouseY);
    }

    /** renderTooltip: the name of the item in the slot under the mouse. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) {
            int x = f_97735_ + slot.x, y = f_97736_ + slot.y;
            if (!slot.getItem().isEmpty() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.m_280677_(f_96547_, List.of(slot.getItem().m_41786_()), slot.getItem().m_150921_(), mouseX, mouseY);
            }
        }
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** renderLabels */
    protected abstract void m_280003_(GuiGraphics graphics, int mouseX, int mouseY);
}
