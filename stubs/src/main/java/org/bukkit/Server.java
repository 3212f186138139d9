// Stand-in for a Minecraft server with Bukkit, its plugin manager and console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	private final File pluginFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final StringBuilder output = new StringBuilder();

	public Server(File pluginFolder) { this.pluginFolder = pluginFolder; }
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored; Bukkit ties each listener to its plugin so it can be
	 * unregistered with it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public CommandSender getConsoleSender() { return this; }
	public void sendMessage(String message) { output.append(message).append('\n'); }
	public boolean hasPermission(String name) { return true; }
	private String printed() { String text = output.toString(); output.setLength(0); return text; }

	// Loads and enables the plugin whose plugin.yml the loader holds.
	public String load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginFolder, description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
		return printed();
	}

	public String stop() { plugins.forEach(JavaPlugin::onDisable); return printed(); }

	private <T> T call(T event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		return event;
	}

	private void command(CommandSender sender, String[] words, int at) {
		Command command = null;
		for (JavaPlugin plugin : plugins) if (command == null) command = plugin.getCommand(words[at]);
		if (command == null) sendMessage("Unknown command");
		else command.execute(sender, Arrays.copyOfRange(words, at + 1, words.length));
	}

	// Runs a console line and returns what it printed.
	public String run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player = new Player() {
			public String getName() { return words[1]; }
			public boolean isBanned() { return words[0].equals("ban"); }
			public void sendMessage(String message) { Server.this.sendMessage(message); }
			// Denies every permission, whereas Bukkit checks the player's granted permissions and
			// operator status.
			public boolean hasPermission(String permission) { return false; }
		};
		switch (words[0]) {
			case "as" -> command(player, words, 2);
			case "join" -> sendMessage(call(new PlayerJoinEvent(player, words[1] + " joined the game")).getJoinMessage());
			case "quit" -> sendMessage(call(new PlayerQuitEvent(player, words[1] + " left the game")).getQuitMessage());
			case "kick", "ban" -> sendMessage(call(new PlayerKickEvent(player, "Kicked by an operator")).getReason());
			case "ping" -> sendMessage(call(new ServerListPingEvent("A Minecraft Server")).getMotd());
			case "login" -> {
				PlayerLoginEvent.Result result = PlayerLoginEvent.Result.valueOf(words[2]);
				sendMessage(call(new PlayerLoginEvent(player, result, "Login " + result)).getKickMessage());
			}
			default -> command(this, words, 0);
		}
		return printed();
	}

	// Loads plugins/*.jar, then runs standard input until "stop".
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (File jar : server.pluginFolder.listFiles((folder, name) -> name.endsWith(".jar")))
			System.out.print(server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader())));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) System.out.print(server.run(line));
		System.out.print(server.stop());
	}
}
