// Stand-in for Minecraft's player on the server: name, inventory, connection; prints what it is told.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final String name;
    private final MinecraftServer server;
    private final Inventory inventory = new Inventory();
    /** Chat lines and sounds this player got, as printed. */
    public final List<String> heard = new ArrayList<>();
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    private void hear(String what) {
        heard.add(what);
        System.out.println("[" + name + "] " + what);
    }

    /** getUUID */
    public UUID m_20148_() {
        // The UUID comes from the name bytes alone, so equal names give equal UUIDs; Minecraft
        // takes it from the player's profile.
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return server;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getDisplayName */
    public Component m_5446_() {
        return Component.m_237113_(name);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        hear("chat: " + message.getString());
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        // The action-bar flag is ignored and the text always goes to chat; in Minecraft a true
        // flag shows it above the hotbar instead.
        hear("chat: " + message.getString());
    }

    /** playNotifySound */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        hear("sound: " + sound.name());
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }
}
