/*
 * Handles the servermessage command and its subcommands. With no arguments it prints a help text.
 * Otherwise args[0] selects reload, showmotd, motd or whitelist. Each subcommand first checks a
 * permission node and, if that fails, replies with the configured no-permission text. The motd and
 * whitelist subcommands join the remaining arguments, store them in the plugin config and save it
 * to disk, while reload and showmotd re-read the file.
 */
package servermessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commands implements CommandExecutor {

	/**
	 * Shared plugin instance, used for config access and chcolor.
	 */
	private ServerMessage plugin;

	public commands(ServerMessage plugin){
		this.plugin = plugin;
		}

	/**
	 * Every path returns true, so Bukkit never prints the command's usage text; args[0] is
	 * compared ignoring case.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String cmdLabel, String[] args) {
	        
	        if(cmd.getName().equalsIgnoreCase("servermessage")){

	        }

	        
	        //Help/Hilfe Befehl Anfang
	        if(args.length == 0){

			// The help text is shown without any permission check.
			cs.sendMessage("§6+§3------------------------------------------------§6+");
            cs.sendMessage("§r                        " + "§2§nEdit" + "§1§nServer" + "§3§nMessage");
            cs.sendMessage("");
			cs.sendMessage(" §2/servermessage §7whitelist [Message] §f- §3Ändert die  Whitelist Nachricht");
			cs.sendMessage("");
			cs.sendMessage(" §2/servermessage §7motd [Message] §f- §3Ändert die  MOTD");
			cs.sendMessage("");
			cs.sendMessage(" §2/servermessage §7showmotd §f- §3Zeigt die Aktuele MOTD");
			cs.sendMessage("");
			cs.sendMessage(" §2/servermessage §7reload §f- §3Ladet die Config neu");
			cs.sendMessage("");
			cs.sendMessage("§3Die FarbenCodes wie z.b. '§2&21§3' '§c&c§3' können genutzt werden.");	
			cs.sendMessage("§6+§3------------------------------------------------§6+");
			return true;
	        }
	        
	        //Reload Befehl Anfang
	        else if(args[0].equalsIgnoreCase("reload")){
 	        	// The no-permission text comes from config and is colour-translated before
 	        	// sending.
 	        	if (!(cs.hasPermission("editservermessage.reload"))) { 
 	 	        	String NoPermissions = plugin.getConfig().getString("Configuration.Config.NoPermissions");
 	 	        	cs.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPermissions)); 
 	 	        	return true;
 	 	        	} 
 	        	// Re-reads config.yml from disk, picking up manual edits.
 	        	plugin.reloadConfig();
 	        	cs.sendMessage("[§3EditServerMessage§f] §6Config neu geladen");
 
 	        	return true; 	 	        	
	        }//Reload Befehl Ende



	        //MOTD Befehl Anfang
	        else if(args[0].equalsIgnoreCase("showmotd")){
 	        	// showmotd is gated by editservermessage.reload, the same node as reload.
 	        	if (!(cs.hasPermission("editservermessage.reload"))) { 
 	 	        	String NoPermissions = plugin.getConfig().getString("Configuration.Config.NoPermissions");
 	 	        	cs.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPermissions)); 
 	 	        	return true;
 	 	        	} 
 	        	// The config is reloaded first so the MOTD shown reflects the current file
 	        	// contents.
 	        	plugin.reloadConfig();
 	        	String MOTD = plugin.getConfig().getString("Configuration.messages.Motd");
 	        	MOTD = plugin.chcolor(MOTD);
 	        	cs.sendMessage("§f[§6MOTD§f] - " + ChatColor.translateAlternateColorCodes('&', MOTD));
 	        	
 	        	return true; 
	        }else if(args[0].equalsIgnoreCase("motd")){

	           	if (!(cs.hasPermission("editservermessage.motd"))) { 
	 	        	String NoPermissions = plugin.getConfig().getString("Configuration.Config.NoPermissions");
	 	        	cs.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPermissions)); 
	 	        	return true;
	 	        }//No Permissions


	            if (args.length > 1) { //Command is complete
	                 String m = "";
	                 // Joins args from index 1 with single spaces, e.g. ["motd", "&aHello",
	                 // "world"] gives "&aHello world".
	                 for (int i=1; i < args.length; i++) m += (i > 1 ? " " : "") + args[i];
	               	 // Stored with raw '&' codes; translation happens only when the text is shown.
	               	 plugin.getConfig().set("Configuration.messages.Motd", m);
		             plugin.saveConfig();
		             // Reads the value back so the confirmation echoes what was stored.
		             String MOTD = plugin.getConfig().getString("Configuration.messages.Motd");
		             cs.sendMessage("§6Die MOTD wurde geändert in: §f" + ChatColor.translateAlternateColorCodes('&', MOTD));	

					 return true;
	                }else{ //Command is incomplete.
	                cs.sendMessage("§cBitte gebe eine MOTD ein");
	  				return true;
	                }
	        }//MOTD Befehl Ende
	        
	        //Whitelist Befehl Anfang
	        else if(args[0].equalsIgnoreCase("whitelist")){

	           	if (!(cs.hasPermission("editservermessage.whitelist"))) { 
	 	        	String NoPermissions = plugin.getConfig().getString("Configuration.Config.NoPermissions");
	 	        	cs.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPermissions)); 
	 	        	return true;
	 	        }//No Permissions

	            if (args.length > 1) { //Command is complete
	                 String m = "";
	                 for (int i=1; i < args.length; i++){
	                	 // Appends a space after every word, so ["whitelist", "&cNot", "allowed"]
	                	 // stores "&cNot allowed " with a trailing space, unlike the motd join.
	                	 m += args[i] + " ";         	 
	                 }
               	 plugin.getConfig().set("Configuration.messages.Whitelist_Message", m);
	             plugin.saveConfig();
	             String WhitelistMSG = plugin.getConfig().getString("Configuration.messages.Whitelist_Message");
	             cs.sendMessage("§6Die §fWhitelist §6Nachricht wurde geändert in: §f" + ChatColor.translateAlternateColorCodes('&', WhitelistMSG));	           	
	
				 return true;

					 
	                }else{ //Command is incomplete.
	                // There is no return here; control falls through to the final return true.
	                cs.sendMessage("§cBitte gebe eine Whitelist Nachricht ein");
	                }
	        }//Whitelist Befehl Ende
	
	        // Reached by unknown subcommands and by an incomplete whitelist command; unknown
	        // subcommands get no reply at all.
	        return true;
	    }
}
