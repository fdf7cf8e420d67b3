/*
 * Wires the mod together at load time. The constructor hands the mod event bus to MenuRegistry and
 * subscribes commonSetup. commonSetup then queues one block of work that registers network
 * packets, passes the ServerEvents registration to Invoke.server, and fills ServerTradeRegistry
 * from two fixed lists of item ids: one call per item with a float, and a second kind that also
 * takes an int. On the client only, ClientModEvents links the menu type held in
 * MenuRegistry.BUYER_MENU to a BuyerScreen factory during client setup, which relies on the
 * constructor having attached MenuRegistry first.
 */
package ru.welmevel.omegabuyer;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import ru.welmevel.omegabuyer.client.screen.BuyerScreen;
import ru.welmevel.omegabuyer.core.menu.BuyerMenu;
import ru.welmevel.omegabuyer.core.net.NetMessages;
import ru.welmevel.omegabuyer.core.registries.MenuRegistry;
import ru.welmevel.omegabuyer.server.event.ServerEvents;
import ru.welmevel.omegabuyer.server.registries.ServerTradeRegistry;
import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.justagod.cutter.invoke.Invoke;

/**
 * Forge builds this class once, as the mod's entry point, for the id given in the annotation.
 */
@Mod(OmegaBuyer.MODID)
public class OmegaBuyer {
    /**
     * MODID is also used by the ClientModEvents subscriber annotation and the debug log line, so
     * changing it here changes all three together. Forge mod ids and ResourceLocation namespaces
     * accept only lowercase letters like these.
     */
    public static final String MODID = "omegabuyer";
    /**
     * A single static logger shared by the whole class, so the static client setup handler can log
     * without an instance.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge calls this constructor during mod loading, before any setup event is posted. That is
     * why the registry and the listener are attached here and not inside commonSetup.
     */
    public OmegaBuyer() {
        // The mod-specific bus carries lifecycle events such as FMLCommonSetupEvent. It is
        // separate from MinecraftForge.EVENT_BUS, which ServerEvents is registered on below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaches the menu registrations to the mod bus now. The call
        // MenuRegistry.BUYER_MENU.get() in onClientSetup depends on this having happened before
        // setup runs.
        MenuRegistry.register(modEventBus);
        // The bound method reference ties commonSetup to this instance. It runs once, when Forge
        // posts FMLCommonSetupEvent on the mod bus.
        modEventBus.addListener(this::commonSetup);
    }

    /**
     * Runs on both client and server. Only the Invoke.server line inside it is routed differently;
     * packets and trades are registered on every side.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork holds the lambda until the parallel setup phase is over, then runs it on the
        // main thread. The steps inside happen strictly in source order: packets, then the
        // ServerEvents registration, then every trade call from top to bottom.
        event.enqueueWork(() -> {
            // Packet registration comes first in the queued work. It sits outside the
            // Invoke.server call, so it runs on the client as well.
            NetMessages.registerPackets();
            // Registering the Class object (not an instance) means the Forge bus picks up only the
            // static @SubscribeEvent methods of ServerEvents. The registration is handed to
            // Invoke.server as a lambda rather than made directly.
            Invoke.server(() -> MinecraftForge.EVENT_BUS.register(ServerEvents.class));

            //unlimited items
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "abyssal_sea_lump"), 57.30f);
            // Like the call above, each unlimited entry builds an id from a namespace and a path:
            // ("divinerpg", "acid") becomes divinerpg:acid, paired here with 46.50f. Nothing in
            // this file checks that a divinerpg, valoria or lootr item with that path exists, so a
            // misspelled path still compiles and is passed on as written.
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "acid"), 46.50f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "aquarius_ingot"), 38.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "auram_ingot"), 82.50f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "auram_piece"), 13.30f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "blind_light_lump"), 62.50f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "crimtane_ingot"), 70.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "darkness_lump"), 65.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "dimensional_fruit"), 34.00f);
            // Float literals are stored as the nearest binary float, so values such as 153.70f or
            // 57.30f are not exact decimals. Any sum or comparison made with these amounts carries
            // that rounding.
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "divine_prism"), 153.70f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "divine_stone"), 47.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "dragon_head"), 50.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "echo_shard"), 36.00f);
            // 32.5f is the same value as 32.50f; the two digit styles in these lists make no
            // difference.
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "enchanted_golden_apple"), 32.5f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "enchanted_lump"), 45.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "eternal_corruption_lump"), 83.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "ethereal_shard"), 30.50f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "fury_fire"), 74.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "ghast_tear"), 33.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "healing_stone"), 150.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "heart_of_the_sea"), 132.60f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "hellstone_ingot"), 1.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "honeycomb"), 25.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "illusion_stone"), 60.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "infernal_core"), 35.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "infernal_ingot"), 45.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "kraken_skin"), 15.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "liopleurodon_skull"), 28.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "luna_soul"), 50.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "nether_star"), 110.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "netherite_ingot"), 94.50f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "nihility_shard"), 60.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "pain_crystal"), 80.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "rabbit_hide"), 25.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "raglok_heart"), 52.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "sabear_tooth"), 23.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "snowflake"), 10.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "spider_chitin"), 25.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "sunrise_glow_lump"), 55.98f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "tainted_prism"), 105.00f);
            // At 350.00f, lootr:trophy carries the largest float in either list; the limited list
            // tops out at 70.00f for mekyum_ingot.
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("lootr", "trophy"), 350.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "veilo"), 8.90f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "void_core"), 60.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("valoria", "void_ingot"), 80.00f);
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("divinerpg", "watching_eye"), 150.00f);
            // The unlimited list is otherwise sorted by item path, and this entry is appended
            // after watching_eye. When adding an item, keeping paths in order makes a repeated id
            // easier to spot.
            ServerTradeRegistry.registerUnlimited(new ResourceLocation("minecraft", "recovery_compass"), 10.00f);

            //limited items
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "acorn"), 20.00f, 5);
            // Limited entries take the same id and float plus an int. For example,
            // minecraft:amethyst_shard gets 0.85f and 65. Across this list the int runs from 2
            // (ender_eye) up to 512 (lapis_lazuli).
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "amber_gem"), 1.00f, 48);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "amethyst_gem"), 1.30f, 53);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "amethyst_shard"), 0.85f, 65);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "anthracite"), 1.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "apalachia_dust"), 0.90f, 128);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "apalachia_soul"), 3.53f, 54);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "arcanium"), 10.00f, 20);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "arlemite_ingot"), 2.00f, 20);
            // divinerpg:auram_piece is also registered in the unlimited list with 13.30f. Both
            // calls run, the unlimited one first, and which figures apply is settled by how
            // ServerTradeRegistry treats an id it has already seen.
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "auram_piece"), 20.00f, 5);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "blaze_rod"), 6.00f, 6);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "bloodgem"), 1.20f, 45);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "blue_diamond_chunk"), 2.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "bone_chest"), 0.50f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "celestium_ingot"), 6.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "chiseled_stone_bricks"), 0.25f, 256);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "copper_block"), 1.75f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "corrupted_shards"), 0.34f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "corrupted_stone"), 2.35f, 8);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "crimson_stem"), 0.45f, 256);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "cut_copper"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "densos_crystal"), 15.00f, 3);
            // Several entries share the same float and int, for example 1.00f with 12 for
            // gunpowder, quartz and others. Each call is still a separate registration keyed only
            // by its own id.
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "diamond"), 6.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "divine_shards"), 9.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "eden_chest"), 1.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "eden_soul"), 2.50f, 32);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "eden_sparkles"), 6.70f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "elemental_crystal"), 30.50f, 4);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "emerald"), 20.00f, 5);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "ender_eye"), 15.00f, 2);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "ender_pearl"), 4.00f, 16);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "ender_shards"), 7.00f, 6);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "ender_stone"), 10.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "frosted_allure"), 5.00f, 5);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "glowstone_dust"), 1.66f, 129);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "gold_ingot"), 1.50f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "golden_disk"), 26.66f, 16);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "golden_monies"), 23.33f, 25);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "gray_diamond_chunk"), 3.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "green_diamond_chunk"), 4.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "gunpowder"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "halite_ingot"), 24.00f, 7);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "halite_nugget"), 2.75f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "hellfire_sponge"), 30.00f, 5);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "ice_shards"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "ice_stone"), 10.00f, 6);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "iron_ingot"), 0.20f, 256);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "jungle_shards"), 2.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "jungle_stone"), 18.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "karot_crystal"), 30.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "korite_ingot"), 50.00f, 12);
            // 512 is the largest int in either list. The int parameter is a Java int, so values
            // far beyond this still fit without overflow at the call site.
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "lapis_lazuli"), 0.35f, 512);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "marsh_cloth"), 5.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "mekyum_ingot"), 70.00f, 6);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "molten_shards"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "molten_stone"), 15.00f, 8);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "mortum_dust"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "mortum_soul"), 4.20f, 95);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "mysterious_clock"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "oak_log"), 0.25f, 50);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "olivine"), 15.00f, 4);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "oxdrite_ingot"), 2.00f, 10);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "popped_chorus_fruit"), 4.00f, 30);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "quartz"), 1.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "realmite_ingot"), 0.80f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "red_diamond_chunk"), 6.00f, 4);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "relic_gold"), 25.00f, 15);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "reyvor_crystal"), 30.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "rotten_bone"), 20.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "ruby_gem"), 5.00f, 5);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "runic_dust"), 15.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "rupee_ingot"), 6.00f, 7);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "sapphire_gem"), 3.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "shadow_bar"), 6.00f, 12);
            // 5.4f equals 5.40f, written with one decimal digit unlike its neighbours.
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "shadow_coins"), 5.4f, 30);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "silver_disk"), 35.00f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "skythern_soul"), 5.00f, 32);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "slime_ball"), 5.00f, 12);
            // divinerpg:snowflake likewise appears in the unlimited list, with 10.00f, while here
            // it gets 20.00f and 10. The same repeat-handling in ServerTradeRegistry decides the
            // outcome.
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "snowflake"), 20.00f, 10);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "soul_fiend_crystal"), 1.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "terran_shards"), 2.66f, 12);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "terran_stone"), 30.00f, 6);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "twilight_demon_crystal"), 31.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "uncharged_shard"), 20.00f, 64);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "unstable_core"), 30.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "vamacheron_crystal"), 30.00f, 3);
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "warped_stem"), 0.70f, 128);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "wildwood_dust"), 0.90f, 24);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "wildwood_soul"), 2.95f, 24);
            ServerTradeRegistry.registerLimited(new ResourceLocation("divinerpg", "yellow_diamond_chunk"), 1.00f, 24);
            // The alphabetical run of the limited list ends at yellow_diamond_chunk. This entry
            // and the four after it are appended out of order, so check for repeats by searching
            // rather than by position.
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "aloe_bandage_upgraded"), 3.00f, 18);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "aloe_bandage"), 2.00f, 17);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "lesser_rune"), 1.50f, 15);
            ServerTradeRegistry.registerLimited(new ResourceLocation("valoria", "rune"), 7.50f, 26);
            // Last call of the queued block. Once the main thread has run this work, every entry
            // from both lists has been passed to ServerTradeRegistry, on whichever side this code
            // is running.
            ServerTradeRegistry.registerLimited(new ResourceLocation("minecraft", "golden_carrot"), 1.00f, 64);
        });

    }

    /**
     * The Dist.CLIENT value makes Forge register this class on the MOD bus only in a client
     * environment. A dedicated server therefore never calls onClientSetup, and BuyerScreen and
     * MenuScreens are not reached through it.
     */
    @Mod.EventBusSubscriber(modid = OmegaBuyer.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    @GradleSideOnly(GradleSide.CLIENT)
    public static class ClientModEvents {

        /**
         * Must be static, because Forge subscribes the class itself rather than an instance.
         * FMLClientSetupEvent is posted once, on the client only.
         */
        @SubscribeEvent
        @GradleSideOnly(GradleSide.CLIENT)
        public static void onClientSetup(final FMLClientSetupEvent event) {
            // Queued like the work in commonSetup, so the screen binding runs on the main thread
            // after the parallel setup phase.
            event.enqueueWork(() -> {
                // The {} placeholder is filled with MODID, printing "omegabuyer >> client-setup".
                // It only appears when debug output is enabled for this logger.
                LOGGER.debug("{} >> client-setup", MODID);
                // The explicit type arguments fix the pair as BuyerMenu and BuyerScreen. The call
                // receives the menu type from BUYER_MENU and a factory lambda that forwards menu,
                // inventory and title unchanged to the BuyerScreen constructor. BUYER_MENU.get()
                // can return the type here only because the constructor attached MenuRegistry to
                // the mod bus before any setup event was posted.
                MenuScreens.<BuyerMenu, BuyerScreen>m_96206_(MenuRegistry.BUYER_MENU.get(), ((menu, inventory, title) -> new BuyerScreen(menu, inventory, title)));
            });
        }
    }
}
