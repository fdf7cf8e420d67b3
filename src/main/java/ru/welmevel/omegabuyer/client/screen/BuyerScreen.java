/*
 * Client screen for BuyerMenu that draws the background, a countdown to the next update, one large
 * item and up to six small ones, plus price and limit tooltips. Clicking an item sends a
 * BuyerClickPacket with its index and plays a sound. The item and price lists are copied from the
 * menu when the screen is built. Later, syncItems replaces all four parallel lists and
 * setNextUpdateTime replaces the countdown target. Index i means the same entry in items, prices,
 * limits and soldList, and it is also the index sent in the packet.
 */
package ru.welmevel.omegabuyer.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import ru.welmevel.omegabuyer.core.menu.BuyerMenu;
import ru.welmevel.omegabuyer.core.net.NetMessages;
import ru.welmevel.omegabuyer.core.net.packet.BuyerClickPacket;

public class BuyerScreen extends AbstractContainerScreen<BuyerMenu> {
    /**
     * Drawn by m_7286_ as a 176×183 region starting at the texture's top-left corner.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("omegabuyer", "textures/gui/buyer.png");
    /**
     * Absolute timestamp in epoch milliseconds; the countdown is recomputed from it every frame,
     * so a new value shows up on the next render.
     */
    private long nextUpdateTime;

    // Координаты маленьких слотов (под 16px)
    private static final List<int[]> SLOT_COORDS = List.of(
            new int[]{79, 31},
            new int[]{113, 31},
            new int[]{146, 31},
            new int[]{79, 66},
            new int[]{113, 66},
            new int[]{146, 66}
    );

    /**
     * Index 0 is the large main item; each index i ≥ 1 is drawn at SLOT_COORDS[i-1], so at most
     * seven entries are drawn.
     */
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Kept the same length as items, because the tooltip reads prices.get(i) directly for each
     * hovered index.
     */
    private final List<Float> prices = new ArrayList<>();
    /**
     * Stays empty until syncItems is called; the tooltip treats missing limit and sold entries as
     * 0.
     */
    private final List<Integer> limits = new ArrayList<>();
    private final List<Integer> soldList = new ArrayList<>();

    public BuyerScreen(BuyerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);

        // The same pair is passed as the draw size of the background texture in m_7286_.
        this.f_97726_ = 176;
        this.f_97727_ = 183;

        this.f_97728_ = 10;
        this.f_97729_ = 10;
        this.f_97730_ = 10;
        this.f_97731_ = 87;

        // Only items, prices and the timestamp come from the menu; limits and sold counts wait for
        // syncItems.
        this.items.addAll(menu.syncedItems);
        this.prices.addAll(menu.syncedPrices);
        this.nextUpdateTime = menu.syncedNextUpdate;
    }

    private void renderTexts(GuiGraphics gfx) {
        // Text is drawn under a 0.72 scale, and placeStr divides positions by this factor so they
        // still land at the intended unscaled pixels.
        float factor = 0.72f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        PoseStack pose = gfx.m_280168_();
        pose.m_85836_();
        pose.m_85841_(factor, factor, 1f);

        // Clamped at zero, so a timestamp in the past shows 00:00:00 rather than negative values.
        long remaining = this.nextUpdateTime - System.currentTimeMillis();
        if (remaining < 0) remaining = 0;
        // Example: 3,725,000 ms remaining gives h = 1, m = 62 % 60 = 2 and s = 3725 % 60 = 5,
        // which formats as "01:02:05". Hours are not wrapped.
        long s = (remaining / 1000) % 60, m = (remaining / 60000) % 60, h = remaining / 3600000;
        String timeStr = String.format("%02d:%02d:%02d", h, m, s);

        placeStr(Component.m_237113_("Обновление через:"), gfx, 93, 4, factor, 0xFFFFFF);
        placeStr(Component.m_237113_(timeStr), gfx, 93, 11, factor, 0x00FF00);

        // Undoes the text scale before renderItems draws at its own scales.
        pose.m_85849_();
    }

    private void renderItems(GuiGraphics gfx) {
        PoseStack pose = gfx.m_280168_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // With no items nothing is drawn, and the tooltip and click loops find nothing either.
        if (this.items.isEmpty()) return;

        // Главный предмет
        pose.m_85836_();
        // The main item is drawn at about 32 px (16 × 1.97), which is the same size the hit tests
        // use. Example: with the left origin at 100, x becomes round(122 / 1.97) = 62, which
        // scales back to about 122.
        float mainScale = 1.97f;
        pose.m_85841_(mainScale, mainScale, mainScale);
        placeItem(this.items.get(0), gfx, 22, 42, mainScale);
        pose.m_85849_();

        // Маленькие предметы
        for (int i = 1; i < this.items.size() && i - 1 < SLOT_COORDS.size(); i++) {
            int[] pos = SLOT_COORDS.get(i - 1);
            placeItem(this.items.get(i), gfx, pos[0], pos[1], 1.0f);
        }
    }

    /**
     * Divides the unscaled position by the active scale factor and truncates the result; placeItem
     * rounds instead.
     */
    private void placeStr(Component component, GuiGraphics gfx, int x, int y, float factor, int color) {
        gfx.m_280614_(this.f_96547_, component,
                (int) ((this.f_97735_ + x) / factor),
                (int) ((this.f_97736_ + y) / factor),
                color, true);
    }

    private void placeItem(ItemStack stack, GuiGraphics gfx, int x, int y, float factor) {
        gfx.m_280480_(stack,
                Math.round((this.f_97735_ + x) / factor),
                Math.round((this.f_97736_ + y) / factor));
    }

    /**
     * Draws a 16×16 region from the texture's top-left corner at an offset from the GUI origin,
     * corrected for scale.
     */
    private void placeImg(ResourceLocation texture, GuiGraphics gfx, int x, int y, float factor) {
        gfx.m_280218_(texture, (int) ((this.f_97735_ + x) / factor), (int) ((this.f_97736_ + y) / factor), 0, 0, 16, 16);
    }

    /**
     * Uses the same hit boxes as m_6375_. Bounds are inclusive, so a 16 px slot responds over 17
     * pixels. The first matching index wins, and only that tooltip is drawn.
     */
    private void renderHoveredItemTooltip(GuiGraphics gfx, int mouseX, int mouseY) {
        for (int i = 0; i < this.items.size(); i++) {
            int x, y, size;
            if (i == 0) {
                x = this.f_97735_ + 22;
                y = this.f_97736_ + 42;
                size = Math.round(16 * 1.97f);
            } else {
                int[] pos = SLOT_COORDS.get(i - 1);
                x = this.f_97735_ + pos[0];
                y = this.f_97736_ + pos[1];
                size = 16;
            }

            if (mouseX >= x && mouseX <= x + size && mouseY >= y && mouseY <= y + size) {
                ItemStack stack = this.items.get(i);
                List<Component> tooltip = new ArrayList<>();
                tooltip.add(stack.m_41786_());
                tooltip.add(Component.m_237119_());
                // Uses § colour codes. The float is joined with the default Java formatting, so
                // 2.5 shows as "2.5".
                tooltip.add(Component.m_237113_("§7Цена: §a" + this.prices.get(i) + " ♢"));

                int sold = soldList.size() > i ? soldList.get(i) : 0;
                int limit = limits.size() > i ? limits.get(i) : 0;
                // Integer.MAX_VALUE stands for no limit and shows as ∞. Otherwise the text is
                // sold/limit, such as "3/10", or "0/0" before any sync.
                String limitStr = (limit == Integer.MAX_VALUE) ? "∞" : sold + "/" + limit;
                tooltip.add(Component.m_237113_("§7Лимит: §b" + limitStr));

                tooltip.add(Component.m_237119_());
                tooltip.add(Component.m_237113_("Нажми ЛКМ, чтобы продать!").m_130940_(ChatFormatting.GRAY));

                gfx.m_280677_(this.f_96547_, tooltip, stack.m_150921_(), mouseX, mouseY);
                return;
            }
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: later calls paint over earlier ones. The custom text and items go above
        // what the superclass draws, and the tooltip is drawn last so it sits on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);

        renderTexts(guiGraphics);
        renderItems(guiGraphics);

        renderHoveredItemTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Reacts to any mouse button, since button is only passed on to the superclass. A hit
        // sends the index with a constant 1 and consumes the click.
        for (int i = 0; i < this.items.size(); i++) {
            int x, y, size;
            if (i == 0) {
                x = this.f_97735_ + 22;
                y = this.f_97736_ + 42;
                size = Math.round(16 * 1.97f);
            } else {
                int[] pos = SLOT_COORDS.get(i - 1);
                x = this.f_97735_ + pos[0];
                y = this.f_97736_ + pos[1];
                size = 16;
            }
            if (mouseX >= x && mouseX <= x + size && mouseY >= y && mouseY <= y + size && this.f_96541_ != null) {
                NetMessages.CHANNEL.sendToServer(new BuyerClickPacket(i, 1));
                this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                return true;
            }
        }
        // Clicks outside every item go to the normal container handling, such as the player
        // inventory slots.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Binds the texture before drawing the full background region at the GUI origin.
        RenderSystem.setShaderTexture(0, TEXTURE);
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Пусто — свои лейблы рисуем вручную
    }

    public void setNextUpdateTime(long timestamp) {
        this.nextUpdateTime = timestamp;
    }

    /**
     * Each list is cleared before it is refilled, so a shorter update leaves no stale entries.
     * Callers should pass prices at least as long as stacks.
     */
    public void syncItems(List<ItemStack> stacks, List<Float> prices, List<Integer> limits, List<Integer> sold) {
        this.items.clear();
        this.prices.clear();
        this.limits.clear();
        this.soldList.clear();

        this.items.addAll(stacks);
        this.prices.addAll(prices);
        this.limits.addAll(limits);
        this.soldList.addAll(sold);
    }
}
