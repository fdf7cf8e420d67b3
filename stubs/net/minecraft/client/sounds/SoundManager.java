// Stand-in for the client's sound manager: prints the sound played.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    /** play */
    public void m_120367_(SimpleSoundInstance sound) {
        System.out.println("[client] sound: " + sound.sound.name());
    }
}
