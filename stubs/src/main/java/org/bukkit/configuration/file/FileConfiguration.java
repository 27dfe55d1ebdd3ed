// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream defaults, File file) {
		values.putAll(new Yaml().load(defaults));
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.putAll(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Empty here; in Bukkit, copyDefaults(true) copies defaults into the saved config.
	 */
	public void copyDefaults(boolean copy) {
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
}
