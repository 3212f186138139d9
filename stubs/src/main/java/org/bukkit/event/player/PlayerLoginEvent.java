// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }

	/**
	 * The result is fixed here, whereas Bukkit lets handlers change it through setResult or
	 * disallow.
	 */
	private final Result result;
	private String kickMessage;

	public PlayerLoginEvent(Player player, Result result, String kickMessage) { super(player); this.result = result; this.kickMessage = kickMessage; }
	public Result getResult() { return result; }
	public String getKickMessage() { return kickMessage; }
	public void setKickMessage(String kickMessage) { this.kickMessage = kickMessage; }
}
