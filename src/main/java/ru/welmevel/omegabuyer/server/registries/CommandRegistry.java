/*
 * Registers the buyer command tree with the server's command dispatcher each time Forge fires
 * RegisterCommandsEvent.
 */
package ru.welmevel.omegabuyer.server.registries;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.welmevel.omegabuyer.server.command.BuyerCommand;

@Mod.EventBusSubscriber(modid = "omegabuyer", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandRegistry {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        BuyerCommand.register(event.getDispatcher());
    }
}
