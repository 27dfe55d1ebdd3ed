/*
 * Plugin entry point: on enable it binds three chat-clearing commands to executors and prepares
 * the config, then logs its name and version. On disable it only logs. Executors keep this
 * instance and read message templates from its config when a command runs.
 */
package me.java.leollie;

import java.util.logging.Logger;

import me.java.leollie.commands.ClearChat;
import me.java.leollie.commands.ClearPlayersChat;
import me.java.leollie.commands.PersonalClearchat;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CCMain extends JavaPlugin {

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		this.registerCommands();
		this.registerConfig();
		logger.info(pdfFile.getName() + " has been enabled (V."
				+ pdfFile.getVersion() + ")");
	}

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + " has been disabled (V."
				+ pdfFile.getVersion() + ")");
	}

	public void registerCommands() {
			this.getCommand("clearchat").setExecutor(new ClearChat(this));
			this.getCommand("clearmychat").setExecutor(new PersonalClearchat(this));
			this.getCommand("clearplayerchat").setExecutor(new ClearPlayersChat(this));
	}
	public void registerConfig() {
        // Defaults from the jar's config.yml are merged in, and the file is written to the data
        // folder only if it is absent, so edited messages survive restarts.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
	}
}
