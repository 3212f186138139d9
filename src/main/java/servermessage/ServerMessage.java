/*
 * Plugin entry point. On enable it builds a PlayerListener with this plugin, prints a green
 * console banner, binds the servermessage command to a commands executor, and seeds defaults for
 * the kick, join, quit, MOTD and no-permission texts before saving and re-reading the config. On
 * disable it prints a red banner. chcolor converts '&' colour codes and is used by commands when
 * showing the MOTD.
 */
package servermessage;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMessage extends JavaPlugin {

	Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * Rewrites '&' followed by a colour or format code character into the section-sign form, e.g.
	 * "&cHi" becomes "§cHi"; an '&' before any other character is left alone.
	 */
	public String chcolor(String txt){
		return ChatColor.translateAlternateColorCodes('&', txt);
	}
	
	@Override
	public void onDisable() 
	{
	    this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "+---------------------------------------+"); //Rot für Disabled
	    // The padding after "Disabled" is two spaces, one fewer than after "Enabled", so both
	    // banners end at the same column.
	    this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "|     " + ChatColor.WHITE + "EditServerMessage " + this.getDescription().getVersion() + " - Disabled" + ChatColor.RED + "  |");
	    this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "+---------------------------------------+");
	}
	    
	@Override
	public void onEnable()
	{
		new PlayerListener(this);	       
	
	    this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "+---------------------------------------+"); //Grün für Enabled
	    this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "|     " + ChatColor.WHITE + "EditServerMessage " + this.getDescription().getVersion() + " - Enabled" + ChatColor.GREEN + "   |");
	    this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "+---------------------------------------+");
	    
	    commands sm = new commands(this);
	    // The servermessage command must be declared in the plugin description, otherwise
	    // getCommand returns null.
	    this.getCommand("servermessage").setExecutor(sm);
	    
	    FileConfiguration config = this.getConfig();

		config.options()
		.header(
				"###################################################################################################\n"
				+"Du kannst die Farbcodes wie z.b.  '&1', '&2', '&c'  benutzen. Fuer eine neue Zeile benutze '\\n'.. #\n"
				+"###################################################################################################");
			
		
	    // addDefault only supplies fallbacks, so values already present in config.yml take
	    // precedence.
	    config.addDefault("Configuration.messages.Whitelist_Message", "&eDu bist nicht in der Whitelist!");
	    config.addDefault("Configuration.messages.Bann_Message", "&cDu bist gebannt!");
	    config.addDefault("Configuration.messages.Full_Message", "&eDer Server ist voll!");
	    config.addDefault("Configuration.messages.Other_Message", "&eDu kannst dich nicht Einloggen &f(&3Unbekanter Fehler&f).");
	    config.addDefault("Configuration.messages.Kick_Message", "&cDu wurdest vom Server gekickt!");
	    config.addDefault("Configuration.messages.Banned_Message", "&cDu wurdest gebannt!");
	    
	    config.addDefault("Configuration.messages.Join_Message", "&3%player% &2hat das Spiel betreten.");
	    config.addDefault("Configuration.messages.Quit_Message", "&3%player% &chat das Spiel verlassen.");
	    config.addDefault("Configuration.messages.Motd", "Ein Minecraft Server");
	    config.addDefault("Configuration.Config.NoPermissions", "&cDu hast Keine Rechte.");
	    
	    
	    // With copyDefaults and copyHeader set, saveConfig writes every missing default and the
	    // header into config.yml, so reloadConfig reads them back as stored values.
	    config.options().copyDefaults(true);
	    config.options().copyHeader(true);
	    saveConfig();
	    reloadConfig();
		}
}
