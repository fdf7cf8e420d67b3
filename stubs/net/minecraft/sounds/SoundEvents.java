// Stand-in for Minecraft's vanilla sounds that the mod plays, named for what they do here.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    private static final SoundEvent CLICK = new SoundEvent("click");
    private static final SoundEvent NOTICE = new SoundEvent("notice");
    public static final Holder<SoundEvent> f_12490_ = () -> CLICK;
    public static final Holder<SoundEvent> f_12211_ = () -> NOTICE;
}
