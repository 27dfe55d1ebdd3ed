/*
 * Handles the clearchat command for players holding clearchat.use. It broadcasts 100 newline
 * messages to everyone so earlier chat scrolls away, then broadcasts a configured message with
 * %player% replaced by the sender's name and & colour codes translated.
 */
package me.java.leollie.commands;

import me.java.leollie.CCMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {
	public CCMain plugin;

	public ClearChat(CCMain pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get false, which Bukkit answers with the command's
		// usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("clearchat.use")) {
			p.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
			return false;
		}else if ((cmd.getName().equalsIgnoreCase("clearchat")) && p.hasPermission("clearchat.use")) {
			for(int i = 0; i < 100; ++i) {
				Bukkit.getServer().broadcastMessage("\n");
					// Fires on the 100th pass, so the notice lands below all the blank lines and
					// the method returns true before the loop ends.
					if (i == 99) {
						String message = plugin.getConfig().getString("Server clearchat message");
						message = message.replace("%player%", p.getName());
						Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
						return true;
					}
			}	
		}
		return false;
	}
}
