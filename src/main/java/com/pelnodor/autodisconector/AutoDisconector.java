/*
 * Mod entry point: on initialization it logs a load message, then loads the settings that the
 * client tick handler reads for the respawn delay and the death limit.
 */
package com.pelnodor.autodisconector;

import com.pelnodor.autodisconector.config.ModConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoDisconector implements ModInitializer {
	public static final String MOD_ID = "autodisconector";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("AutoDisconector Loaded!");
		ModConfig.registerConfigs();
	}
}
