/*
 * Tells the client that the buyer was refreshed; the packet has no payload, so encode writes
 * nothing and decode just builds a new instance. On receipt the handler defers to the main thread
 * and, only on the client dist, plays a sound and posts a chat notice.
 */
package ru.welmevel.omegabuyer.core.net.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import ru.welmevel.omegabuyer.client.screen.BuyerScreen;

public class BuyerUpdatedPacket {
    public static void encode(BuyerUpdatedPacket pkt, FriendlyByteBuf buf) {
    }

    public static BuyerUpdatedPacket decode(FriendlyByteBuf buf) {
        return new BuyerUpdatedPacket();
    }

    public static void handle(BuyerUpdatedPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor keeps the reference to ClientSide, whose code is marked client-only, from
        // being resolved on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientSide::handle));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientSide {
        private static void handle() {
            Minecraft mc = Minecraft.m_91087_();
            mc.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12211_, 1.0F));
            mc.f_91065_.m_93076_().m_93785_(Component.m_237113_("Скупщик обновлён!"));
            if (mc.f_91080_ instanceof BuyerScreen) {
            }
        }
    }
}
