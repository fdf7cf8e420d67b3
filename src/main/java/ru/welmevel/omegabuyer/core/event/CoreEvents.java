package ru.welmevel.omegabuyer.core.event;

import net.minecraftforge.fml.common.Mod;

/**
 * События core модуля
 */
@Mod.EventBusSubscriber(modid = "omegabuyer", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CoreEvents {
}
