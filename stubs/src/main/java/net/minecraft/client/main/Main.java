// Stand-in for the game: loads the mod, then plays a visit to a world per argument.
package net.minecraft.client.main;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.*;

import java.util.regex.Pattern;
import net.fabricmc.api.*;
import net.minecraft.*;

public class Main {
	public static final class_310 client = new class_310();

	// A tick each 50 ms until the death screen is closed and a second more
	public static void main(String[] args) throws Exception {
		load();
		for (String deaths : args) {
			join();
			for (int death = Integer.parseInt(deaths); death-- > 0 && client.field_1724 != null;) {
				client.method_1507(new class_418());
				for (int ticks = 0; ticks < 20 && client.field_1724 != null; Thread.sleep(50)) {
					tick();
					if (client.field_1755 == null)
						ticks++;
				}
			}
			if (client.field_1724 != null)
				disconnect();
		}
	}

	// Starts the entrypoints fabric.mod.json names
	public static void load() throws Exception {
		var entrypoint = Pattern.compile("\\[\"(.+?)\"")
				.matcher(new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()));
		while (entrypoint.find()) {
			var mod = Class.forName(entrypoint.group(1)).getConstructor().newInstance();
			if (mod instanceof ModInitializer main)
				main.onInitialize();
			else
				((ClientModInitializer) mod).onInitializeClient();
		}
	}

	public static void join() {
		client.field_1724 = new class_746();
		client.field_1687 = new Object();
		JOIN.forEach(listener -> listener.onPlayReady(client.field_1724.field_3944, null, client));
	}

	// Leaves once the mod closes the connection
	public static void tick() {
		END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
		if (client.field_1724 != null && client.field_1724.field_3944.method_48296().closed)
			disconnect();
	}

	public static void disconnect() {
		DISCONNECT.forEach(listener -> listener.onPlayDisconnect(client.field_1724.field_3944, client));
		client.field_1724 = null;
		client.field_1687 = null;
	}
}
