// Stand-in for Minecraft's sound event: a name, printed where the sound is played.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
