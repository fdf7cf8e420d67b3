/*
 * Runs the mod without a real game. load posts registration and setup to the mod bus. start builds
 * a server whose first player becomes the client's player, then posts RegisterCommandsEvent and
 * ServerStartedEvent on the Forge bus, so load must come first or no handler hears them. main
 * passes each line of standard input to run. run either hands the line to the server's command
 * dispatcher with a chosen player and permission level, or acts on the client directly: it gives
 * items, draws or clicks the open screen, or ticks the server. When input ends, main posts
 * ServerStoppingEvent and then stops the server.
 */
package ru.welmevel.omegabuyer.example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import ru.welmevel.omegabuyer.OmegaBuyer;
import ru.welmevel.omegabuyer.core.event.CoreEvents;
import ru.welmevel.omegabuyer.server.event.ServerEvents;
import ru.welmevel.omegabuyer.server.registries.CommandRegistry;

/**
 * The example host: does Forge's part with the stand-ins in stubs/. It loads the mod, starts a server with the players
 * named in its arguments (the first is this client's player and the world's owner), then reads lines from standard input.
 */
public class ExampleHost {
    /** Loads the mod as Forge does: constructs it, subscribes its annotated classes, fires registration and the setups. */
    public static void load() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new OmegaBuyer();
        // Each listed class must carry @Mod.EventBusSubscriber, or getAnnotation returns null and
        // the loop throws NullPointerException; Bus.MOD classes join the mod bus and every other
        // class joins MinecraftForge.EVENT_BUS.
        for (Class<?> subscriber : List.of(CommandRegistry.class, CoreEvents.class, ServerEvents.class, OmegaBuyer.ClientModEvents.class)) {
            Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Posted in Forge's order: registration, then common setup, then client setup.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    /** Starts the server with these players online; the first is this client's. */
    public static MinecraftServer start(String... playerNames) {
        MinecraftServer server = new MinecraftServer(playerNames);
        // The client and the server share this ServerPlayer object, index 0 of
        // server.m_6846_().m_11314_(); with start("Steve", "Alex") it is Steve.
        Minecraft.m_91087_().player = server.m_6846_().m_11314_().get(0);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    /** Runs one input line; a command's error is printed. */
    public static void run(MinecraftServer server, String line) {
        // words[0] picks the case; for "give minecraft:diamond 2", words[1] is the id and words[2]
        // the count.
        String[] words = line.trim().split("\\s+");
        ServerPlayer self = Minecraft.m_91087_().player;
        try {
            switch (words[0]) {
                case "as" -> {
                    // "as Alex /buyer" finds Alex by name and runs "buyer", the text after the
                    // first '/', at level 0; an unknown name makes orElseThrow throw
                    // NoSuchElementException, which is not caught below.
                    ServerPlayer other = server.m_6846_().m_11314_().stream().filter(p -> p.name.equals(words[1])).findFirst().orElseThrow();
                    command(server, other, 0, line.substring(line.indexOf('/') + 1));
                }
                // "console buyer open Steve" runs " buyer open Steve" with a null player at level
                // 4.
                case "console" -> command(server, null, 4, line.trim().substring("console".length()));
                case "give" -> self.m_150109_().add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])), Integer.parseInt(words[2])));
                case "hover" -> draw(Integer.parseInt(words[1]), Integer.parseInt(words[2])).forEach(drawn -> System.out.println("  " + drawn));
                // Button 0 goes to the open screen; with no screen open, f_91080_ is null and this
                // throws.
                case "click" -> Minecraft.m_91087_().f_91080_.m_6375_(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
                }
                // Any other line loses its first character, which is taken to be '/': "/buyer
                // reload" runs "buyer reload" as the client's player at level 4.
                default -> command(server, self, 4, line.trim().substring(1));
            }
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        }
    }

    /** What the open screen draws with the mouse at x,y. */
    public static List<String> draw(int mouseX, int mouseY) {
        // A fresh GuiGraphics each call, so the list holds only this one frame; the partial tick
        // is 0.
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, mouseX, mouseY, 0f);
        return graphics.drawn;
    }

    private static void command(MinecraftServer server, ServerPlayer player, int level, String command) throws CommandSyntaxException {
        // A new source per call carries the player (null for the console) and the permission
        // level.
        server.commands.execute(command, new CommandSourceStack(server, player, level));
    }

    public static void main(String[] args) throws Exception {
        load();
        // With no arguments the single player is "Steve".
        MinecraftServer server = start(args.length == 0 ? new String[]{"Steve"} : args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines are skipped without being echoed.
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            run(server, line);
        }
        // Stop handlers run before the server itself stops.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        server.stop();
    }
}
