// Stand-in for the Minecraft client: its player, open screen, chat and sounds. The window is 427 x 240 GUI pixels.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    /** gui */
    public final Gui f_91065_ = new Gui();
    /** screen */
    public Screen f_91080_;
    /** The player of this client, on the integrated server. */
    public ServerPlayer player;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    public void setScreen(Screen screen) {
        screen.init(this, 427, 240);
        f_91080_ = screen;
        System.out.println("[client] screen: " + screen.getClass().getSimpleName());
    }
}
