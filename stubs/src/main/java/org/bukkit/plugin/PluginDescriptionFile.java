// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> keys;

	/**
	 * Checks no required keys, where Bukkit throws InvalidDescriptionException when name, main or
	 * version is missing.
	 */
	public PluginDescriptionFile(InputStream in) { keys = new Yaml().load(in); }
	public String getName() { return (String) keys.get("name"); }
	public String getVersion() { return String.valueOf(keys.get("version")); }
	public String getMain() { return (String) keys.get("main"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) keys.getOrDefault("commands", Map.of()); }
}
