// Stand-in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_634;

public interface ClientPlayConnectionEvents {
	Event<Join> JOIN = new Event<>();
	Event<Disconnect> DISCONNECT = new Event<>();

	interface Join {
		/**
		 * Sender is Object here; Fabric API uses PacketSender.
		 */
		void onPlayReady(class_634 handler, Object sender, class_310 client);
	}

	interface Disconnect {
		void onPlayDisconnect(class_634 handler, class_310 client);
	}
}
