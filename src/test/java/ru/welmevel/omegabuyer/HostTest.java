package ru.welmevel.omegabuyer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;

import org.junit.jupiter.api.BeforeEach;

import ru.welmevel.omegabuyer.example.ExampleHost;

/** The mod loaded once by the example host, with Steve (this client, level 4) and Alex online. */
abstract class HostTest {
    static final MinecraftServer SERVER;
    static final ServerPlayer STEVE, ALEX;

    static {
        ExampleHost.load();
        SERVER = ExampleHost.start("Steve", "Alex");
        STEVE = SERVER.m_6846_().m_11314_().get(0);
        ALEX = SERVER.m_6846_().m_11314_().get(1);
    }

    /** No screen, empty inventory, and a fresh start of the buyer. */
    @BeforeEach
    void restart() {
        Minecraft.m_91087_().f_91080_ = null;
        STEVE.m_150109_().stacks().replaceAll(stack -> ItemStack.f_41583_);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(SERVER));
        STEVE.heard.clear();
        ALEX.heard.clear();
    }
}
