// Stand-in for the client's player.
package net.minecraft;

public class class_746 {
	public final class_634 field_3944 = new class_634();

	/**
	 * Prints and ignores overlay; the game displays it.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println(message.text());
	}

	public void method_7331() {
		System.out.println("Respawn requested");
	}
}
