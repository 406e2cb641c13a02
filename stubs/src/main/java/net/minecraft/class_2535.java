// Stand-in for the connection to the server.
package net.minecraft;

public class class_2535 {
	public boolean closed;

	public void method_10747(class_2561 reason) {
		closed = true;
		System.out.println("Connection closed: \"" + reason.text() + "\"");
	}
}
