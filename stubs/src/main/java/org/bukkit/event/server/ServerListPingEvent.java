// Stand-in for Bukkit's ServerListPingEvent.
package org.bukkit.event.server;

public class ServerListPingEvent {
	private String motd;

	/**
	 * Takes only the MOTD, while Bukkit's event also carries address and player counts.
	 */
	public ServerListPingEvent(String motd) { this.motd = motd; }
	public String getMotd() { return motd; }
	public void setMotd(String motd) { this.motd = motd; }
}
