// Stand-in for the KomaruEconomy economy mod's settings (not served here).
package ru.welmevel.komarueconomy.config;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class Config {
    /** Put before the economy's chat lines. */
    public static Component getPrefix() {
        return Component.m_237113_("[Экономика] ").m_130940_(ChatFormatting.GOLD);
    }

    public static String getCurrencySymbol() {
        return "♢";
    }
}
