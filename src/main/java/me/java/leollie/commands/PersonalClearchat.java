/*
 * Handles clearmychat for players with clearchat.personalchat. It sends only the sender 100
 * newline messages, then the configured personal message with %player% replaced and & colour codes
 * translated.
 */
package me.java.leollie.commands;

import me.java.leollie.CCMain;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PersonalClearchat implements CommandExecutor {
	public CCMain plugin;

	public PersonalClearchat(CCMain pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if ((cmd.getName().equalsIgnoreCase("clearmychat")) && p.hasPermission("clearchat.personalchat")) {
			for(int i = 0; i < 100; ++i) {
				p.sendMessage("\n");
				if (i == 99) {
					String message = plugin.getConfig().getString("Personal clearchat message");
					message = message.replace("%player%", p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					return true;
				}
			}
		}
		// Non-players, other command names and senders lacking the permission all end here without
		// any message.
		return false;
	}
}
