package com.pelnodor.autodisconector.client;

import com.pelnodor.autodisconector.config.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_418;

public class AutoDisconectorClient implements ClientModInitializer {
	private long deathTime = 0;
	private long respawnTime = 0; // Time of respawn; the kick waits 0.5 seconds after it
	private boolean wasDead = false;
	private boolean respawnedAfterDeath = false;
	private int deathCount = 0;
	/**
	 * Starts true so the first death screen after a join is closed without counting; JOIN and
	 * DISCONNECT set it back to true.
	 */
	private boolean ignoreNextDeathAfterJoin = true;

	private static final long KICK_DELAY_AFTER_RESPAWN = 500; // 0.5 seconds in milliseconds

	public void onInitializeClient() {
		// Reset death count when joining a world
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			deathCount = 0;
			wasDead = false;
			respawnedAfterDeath = false;
			deathTime = 0; // Reset death time as well
			respawnTime = 0; // Reset respawn time

			ignoreNextDeathAfterJoin = true; // Ignore first death screen after joining
		});

		// Reset state when disconnecting from a world/server
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			wasDead = false;
			respawnedAfterDeath = false;
			deathTime = 0;
			respawnTime = 0; // Reset respawn time

			ignoreNextDeathAfterJoin = true; // reset flag on disconnect
		});

		// Track player deaths and handle delayed auto-respawn
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			// Check if client player and world are null (player not in a world)
			if (client.field_1724 == null || client.field_1687 == null)
				return;

			// Ignore the first death screen after joining the world/server
			if (client.field_1755 instanceof class_418 && ignoreNextDeathAfterJoin) {
				// This returns before inDeathScreen is computed, so this screen never reaches the
				// counting code and wasDead stays false.
				client.method_1507(null); // Close death screen without penalty
				ignoreNextDeathAfterJoin = false;
				wasDead = false;
				deathTime = 0;
				respawnedAfterDeath = false;
				return;
			}

			boolean inDeathScreen = client.field_1755 instanceof class_418;

			if (inDeathScreen) {
				// Counts each death once: later ticks with the screen still open skip this block.
				if (!wasDead) {
					// Just entered death screen
					wasDead = true;
					deathTime = System.currentTimeMillis(); // Set to current time to count death delay in milliseconds
					respawnedAfterDeath = false;
					deathCount++;

					// Send death count message
					client.field_1724.method_7353(
							class_2561.method_43470("§cDeath: §e" + deathCount + "§7/§e" + ModConfig.MaxDeathKick),
							false);
				}
			} else {
				// Not in death screen - check for respawn
				if (wasDead && !respawnedAfterDeath) {
					// Stays true until the next death, join or disconnect, so the kick condition
					// stays met on every later tick once the limit is reached.
					respawnedAfterDeath = true;
					respawnTime = System.currentTimeMillis(); // Set time after respawn for 0.5 second delay
				}
				wasDead = false;
			}

			// Respawn delay handling
			if (!respawnedAfterDeath && wasDead
					&& (System.currentTimeMillis() - deathTime) >= ModConfig.RespawnDelay) {
				client.field_1724.method_7331(); // Force respawn
				client.method_1507(null); // Close the death screen
			}

			// Post-respawn kick handling with 0.5-second delay
			if (respawnedAfterDeath && deathCount >= ModConfig.MaxDeathKick
					&& (System.currentTimeMillis() - respawnTime) >= KICK_DELAY_AFTER_RESPAWN) {
				// Send disconnect with empty reason
				client.field_1724.field_3944.method_48296()
						.method_10747(class_2561.method_43470(""));
			}
		});
	}
}
