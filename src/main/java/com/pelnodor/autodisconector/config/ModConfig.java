/*
 * Holds two integer settings as static fields: registerConfigs fills a provider with defaults and
 * descriptions, requests the autodisconector config through it, then copies the values into the
 * fields.
 */
package com.pelnodor.autodisconector.config;

import com.mojang.datafixers.util.Pair;

public class ModConfig {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    // Config variables
    public static int RespawnDelay;
    public static int MaxDeathKick;

    public static void registerConfigs() {
        configs = new ModConfigProvider();
        createConfigs();
        // Runs after createConfigs so the provider already holds both entries.
        CONFIG = SimpleConfig.of("autodisconector").provider(configs).request(); 
        assignConfigs();
    }


    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("RespawnDelay", 1000), "Delay (in milliseconds) before respawn | Set to '0' for instant respawn");
        configs.addKeyValuePair(new Pair<>("MaxDeathKick", 27), "After how many deaths will the player be disconnected from the server");
    }

    private static void assignConfigs() {
        // Fallbacks 1000 and 27 match the defaults given in createConfigs.
        RespawnDelay = CONFIG.getOrDefault("RespawnDelay", 1000);
        MaxDeathKick = CONFIG.getOrDefault("MaxDeathKick", 27);
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
