// Stand-in for the game's death screen.
package net.minecraft;

public class class_418 {
}
