// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public Command getCommand(String name) { return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null; }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	public void saveConfig() { getConfig().save(configFile); }
	/**
	 * Reads only the data folder's file; Bukkit also sets defaults from a config.yml inside the
	 * plugin jar.
	 */
	public void reloadConfig() { config = new FileConfiguration(); config.load(configFile); }

	public void onEnable() {}
	public void onDisable() {}
}
