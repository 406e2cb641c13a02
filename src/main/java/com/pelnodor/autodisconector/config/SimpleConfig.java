/*
 * Loads integer settings from config/<name>.properties under the working directory. Set a provider
 * before request, which writes the provider's text only when the file is missing and then parses
 * the file into Properties. getOrDefault reads keys after that.
 */
package com.pelnodor.autodisconector.config;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

public class SimpleConfig {
	private final Properties properties = new Properties();
	private final Path file;
	private ModConfigProvider provider;

	private SimpleConfig(Path file) {
		this.file = file;
	}

	public static SimpleConfig of(String filename) {
		return new SimpleConfig(Path.of("config", filename + ".properties"));
	}

	public SimpleConfig provider(ModConfigProvider provider) {
		this.provider = provider;
		return this;
	}

	// Reads the file, written from the defaults where missing
	public SimpleConfig request() {
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.writeString(file, provider.configContents);
			}
			properties.load(new StringReader(Files.readString(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int getOrDefault(String key, int defaultValue) {
		try {
			// A missing key gives null, and Integer.parseInt(null) throws NumberFormatException,
			// so it falls back as well; MaxDeathKick=abc likewise gives the default.
			return Integer.parseInt(properties.getProperty(key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
