/*
 * Drives the mod through the stub game in Main and checks config loading and death handling by
 * what the stubs print to a captured stdout. load runs the entrypoints once for the class; start
 * rewrites the config file and initialises again; visit joins, clears the output and dies once.
 */
package com.pelnodor.autodisconector;

import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;

import com.pelnodor.autodisconector.config.ModConfig;
import java.io.*;
import java.nio.file.*;
import net.minecraft.class_418;
import org.junit.*;

public class AutoDisconectorTest {
	static final Path FILE = Path.of("config/autodisconector.properties");
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final String DEATH_1 = "§cDeath: §e1§7/§e27\n", RESPAWNED = DEATH_1 + "Respawn requested\n";

	@BeforeClass
	public static void loadMod() throws Exception {
		System.setOut(new PrintStream(out, true));
		load();
	}

	// Starts the mod with this config file, or none
	static String start(String file) throws Exception {
		// Deleting first makes null the first-start case, where the mod writes its defaults.
		Files.deleteIfExists(FILE);
		if (file != null)
			Files.writeString(FILE, file);
		new AutoDisconector().onInitialize();
		return ModConfig.RespawnDelay + "/" + ModConfig.MaxDeathKick;
	}

	// Joins a world with these settings, where the player dies once
	static void visit(String settings) throws Exception {
		start(settings);
		join();
		// Cleared after joining so each result holds only text from the first death onward.
		out.reset();
		die();
	}

	// A death screen for one tick; the output since the join
	static String die() {
		client.method_1507(new class_418());
		tick();
		return out.toString();
	}

	@Test
	public void firstStartWritesDefaults() throws Exception {
		assertEquals("1000/27", start(null));
		assertEquals("# Delay (in milliseconds) before respawn | Set to '0' for instant respawn\nRespawnDelay=1000\n"
				+ "# After how many deaths will the player be disconnected from the server\nMaxDeathKick=27\n",
				Files.readString(FILE));
	}

	@Test
	public void editedFileIsRead() throws Exception {
		assertEquals("0/3", start("RespawnDelay=0\nMaxDeathKick=3"));
	}

	@Test
	public void notANumberFallsBack() throws Exception {
		assertEquals("0/27", start("RespawnDelay=0\nMaxDeathKick=abc"));
	}

	@Test
	public void firstDeathIsNotCounted() throws Exception {
		visit("RespawnDelay=0");
		assertNull(client.field_1755);
		// A death screen set right after the respawn, with no tick between, adds no output, so
		// only the visit's death shows.
		assertEquals(RESPAWNED, die());
	}

	@Test
	public void deathIsCountedOnce() throws Exception {
		visit("RespawnDelay=60000");
		die();
		tick();
		client.method_1507(null);
		tick();
		// With a 60 s delay the screen stays open and another tick on it prints nothing; only
		// after a tick with the screen closed does the next death print count 2.
		assertEquals(DEATH_1 + "§cDeath: §e2§7/§e27\n", die());
	}

	@Test
	public void respawnAfterDelay() throws Exception {
		visit("RespawnDelay=300");
		// Before the 300 ms pass, only the death line is printed, without a respawn.
		assertEquals(DEATH_1, die());
		Thread.sleep(300);
		tick();
		assertNull(client.field_1755);
		assertEquals(RESPAWNED, out.toString());
	}

	@Test
	public void disconnectHalfASecondAfterRespawn() throws Exception {
		visit("RespawnDelay=0\nMaxDeathKick=1");
		die();
		tick();
		// With MaxDeathKick=1 the first death reaches the limit and respawns at once, yet the
		// connection is not closed until a tick at least 500 ms later.
		assertFalse(out.toString().contains("closed"));
		Thread.sleep(500);
		tick();
		assertTrue(out.toString().endsWith("\nConnection closed: \"\"\n"));
	}

	@Test
	public void newJoinCountsAgain() throws Exception {
		visit("RespawnDelay=0");
		die();
		disconnect();
		visit("RespawnDelay=0");
		// After a disconnect the count restarts, so the next death prints 1/27 again.
		assertEquals(RESPAWNED, die());
	}
}
