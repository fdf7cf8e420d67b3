// Stand-in for Forge's side-bound runner: the example host is a client with its integrated server.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public interface SafeRunnable extends Runnable, Serializable {
    }

    public static final Dist SIDE = Dist.CLIENT;

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        if (dist == SIDE) toRun.get().run();
    }
}
