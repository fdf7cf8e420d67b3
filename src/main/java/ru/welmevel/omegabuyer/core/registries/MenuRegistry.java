/*
 * Declares the buyer menu type under the id omegabuyer:buyer through a deferred register, which
 * takes effect once register is called with an event bus.
 */
package ru.welmevel.omegabuyer.core.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.welmevel.omegabuyer.core.menu.BuyerMenu;

public class MenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "omegabuyer");

    /**
     * IForgeMenuType.create makes the client build BuyerMenu from the extra data buffer sent with
     * the open request, as written in BuyerCommand.
     */
    public static final RegistryObject<MenuType<BuyerMenu>> BUYER_MENU = MENUS.register("buyer",
            () -> IForgeMenuType.create(BuyerMenu::new));

    /**
     * Registers the menus on the given event bus.
     */
    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
