// Stand-in for the game client.
package net.minecraft;

public class class_310 {
	public class_746 field_1724;
	public Object field_1687;
	public Object field_1755;

	public void method_1507(Object screen) {
		field_1755 = screen;
	}
}
