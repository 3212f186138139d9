/*
 * Rewrites the texts the server shows on login refusal, join, quit, kick and server-list ping,
 * using messages from config.yml under Configuration.messages. The constructor registers the
 * listener, and every handler passes through message(), which applies the plugin's chcolor and
 * turns each literal backslash-n into a line break.
 */
package servermessage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;

/**
 * Puts the messages of config.yml in place of the server's own.
 */
public class PlayerListener implements Listener {

	private ServerMessage plugin;

	public PlayerListener(ServerMessage plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		}

	// Read at each event, so that /servermessage acts at once.
	private String message(String key){
		// A stored value such as &aHallo\nWelt, saved with a real backslash, comes out as two
		// lines.
		return plugin.chcolor(plugin.getConfig().getString("Configuration.messages." + key)).replace("\\n", "\n");
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		// ALLOWED has no case, so an admitted login keeps its message.
		switch(e.getResult()){
		case KICK_WHITELIST: e.setKickMessage(message("Whitelist_Message")); break;
		case KICK_BANNED: e.setKickMessage(message("Bann_Message")); break;
		case KICK_FULL: e.setKickMessage(message("Full_Message")); break;
		case KICK_OTHER: e.setKickMessage(message("Other_Message")); break;
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		e.setJoinMessage(message("Join_Message").replace("%player%", e.getPlayer().getName()));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		e.setQuitMessage(message("Quit_Message").replace("%player%", e.getPlayer().getName()));
	}

	@EventHandler
	public void onKick(PlayerKickEvent e){
		e.setReason(message(e.getPlayer().isBanned() ? "Banned_Message" : "Kick_Message"));
	}

	@EventHandler
	public void onPing(ServerListPingEvent e){
		e.setMotd(message("Motd"));
	}
}
