/*
 * Collects config entries in order and builds matching properties text, a "# comment" line then
 * key=value for each entry, which SimpleConfig writes when the file is missing.
 */
package com.pelnodor.autodisconector.config;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;

public class ModConfigProvider {
	private final List<Pair<String, ?>> configsList = new ArrayList<>();
	String configContents = "";

	public void addKeyValuePair(Pair<String, ?> keyValuePair, String comment) {
		configsList.add(keyValuePair);
		configContents += "# " + comment + "\n" + keyValuePair.getFirst() + "=" + keyValuePair.getSecond() + "\n";
	}

	public List<Pair<String, ?>> getConfigsList() {
		return configsList;
	}
}
