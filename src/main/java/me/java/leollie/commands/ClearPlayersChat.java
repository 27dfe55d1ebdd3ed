/*
 * Handles clearplayerchat, letting a player with clearchat.playerchat wipe one online player's
 * chat. The target gets 100 newline messages and then a configured notice, while the sender gets a
 * separate configured confirmation. Both templates replace %player% with the sender and %target%
 * with the target, and translate & colour codes.
 */
package me.java.leollie.commands;

import me.java.leollie.CCMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearPlayersChat implements CommandExecutor {
	public CCMain plugin;

	public ClearPlayersChat(CCMain pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		// Without the permission nothing is sent to the sender, and the method falls through to
		// the final return false.
		if(cmd.getName().equalsIgnoreCase("clearplayerchat") && p.hasPermission("clearchat.playerchat")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Correct Usage: /clearplayerchat <playername>");
				return false;
			}else if(args.length == 1) {
				// Null means no online player matched the given name.
				Player t = Bukkit.getPlayer(args[0]);
				if( t == null ) {
					p.sendMessage(ChatColor.RED + "Player " + args[0] + " could not be found!");
					return false;						
				}else if(args.length == 1 && t != null) {						
					int count = 0;
					// count runs from 0 to 99; the newline sent at count 99 is the 100th, after
					// which both messages go out and the method returns.
					while (true) {
						if ( count >= 100 ) break;						
						t.sendMessage("\n");
						if (count == 99) {
							String message = plugin.getConfig().getString("Target clearchat message");
							String informMessage = plugin.getConfig().getString("Target clearchat inform message");
							message = message.replace("%player%", p.getName());
							message = message.replace("%target%", t.getName());
							informMessage = informMessage.replace("%player%", p.getName());
							informMessage = informMessage.replace("%target%", t.getName());
							t.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', informMessage));
							return true;
						}
						count++;
					}
				}	
			}	
		}
		// Reached for a missing permission or for more than one argument, e.g. /clearplayerchat
		// Alex Sam.
		return false;
	}
}
