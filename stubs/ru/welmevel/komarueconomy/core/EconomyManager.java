// Stand-in for the KomaruEconomy economy mod's accounts (not served here): balances kept in memory.
package ru.welmevel.komarueconomy.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EconomyManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(EconomyManager.class);
    public static final Map<String, Float> BALANCES = new ConcurrentHashMap<>();

    public static void deposit(String playerName, float amount) {
        float balance = BALANCES.merge(playerName, amount, Float::sum);
        LOGGER.info("{} balance: {}", playerName, balance);
    }
}
