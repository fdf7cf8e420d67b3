// Stand-in for Forge's network hooks: opens a menu on the server and, where the player has a client, its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextId = 1;

    /** extraDataWriter writes the opening data that the client's menu is built from. */
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = nextId++;
        AbstractContainerMenu serverMenu = provider.constructor.createMenu(id, player.m_150109_(), player);
        System.out.println("[server] " + player.name + " opens " + serverMenu.getClass().getSimpleName());
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.player != player) return;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        AbstractContainerMenu clientMenu = serverMenu.type.create(id, player.m_150109_(), data);
        Screen screen = MenuScreens.create(clientMenu, player.m_150109_(), provider.title);
        if (screen != null) minecraft.setScreen(screen);
    }
}
