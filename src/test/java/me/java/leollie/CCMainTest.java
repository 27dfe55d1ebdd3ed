/*
 * Drives the plugin through the stub server. Each test gets a fresh Server with alice, who holds
 * three clearchat permissions, and Bob, who holds none, and loads the compiled plugin into a new
 * temporary plugins folder. Assertions read each sender's messages list and the log lines caught
 * on the root logger.
 */
package me.java.leollie;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CCMainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	List<String> log = new ArrayList<>();
	/**
	 * Its constructor sets the server that Bukkit.getServer() returns.
	 */
	Server server = new Server();
	Player alice = server.join("alice", "clearchat.use", "clearchat.personalchat", "clearchat.playerchat");
	Player bob = server.join("Bob");
	CCMain plugin;

	@Before
	public void enable() throws Exception {
		Logger.getLogger("").addHandler(new StreamHandler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
		});
		// Needs plugin.yml in target/classes, so the plugin must be compiled first; its data goes
		// to plugins/CC, and onEnable has already run when this returns.
		plugin = (CCMain) server.load(new File("target/classes"), plugins.getRoot());
	}

	/**
	 * Passes only for exactly 100 newline messages followed by the given one, with nothing before
	 * or after.
	 */
	static void assertCleared(Player player, String message) {
		List<String> expected = new ArrayList<>(Collections.nCopies(100, "\n"));
		expected.add(message);
		assertEquals(expected, player.messages);
	}

	@Test
	public void enableWritesConfigAndLogs() {
		plugin.onDisable();
		assertEquals(asList("CC has been enabled (V.1.0)", "CC has been disabled (V.1.0)"), log);
		assertTrue(new File(plugins.getRoot(), "CC/config.yml").exists());
	}

	@Test
	public void clearChat() {
		server.dispatch(alice, "/clearchat");
		assertCleared(alice, "\u00a7aChat cleared by alice");
		assertCleared(bob, "\u00a7aChat cleared by alice");
	}

	@Test
	public void clearMyChat() {
		server.dispatch(alice, "/clearmychat");
		assertCleared(alice, "\u00a7aYour chat was cleared");
		assertEquals(asList(), bob.messages);
	}

	@Test
	public void clearPlayerChat() {
		// BOB matches because player lookup is case-insensitive, while the reply uses the joined
		// name Bob.
		server.dispatch(alice, "/clearplayerchat", "BOB");
		assertCleared(bob, "\u00a7aYour chat was cleared by alice");
		assertEquals(asList("\u00a7aYou cleared the chat of Bob"), alice.messages);
	}

	@Test
	public void editedConfigIsUsedOnNextStart() throws Exception {
		Path config = plugins.getRoot().toPath().resolve("CC/config.yml");
		List<String> edited = asList("Personal clearchat message: '&bMine'");
		Files.write(config, edited);
		enable();
		server.dispatch(alice, "/clearmychat");
		assertCleared(alice, "\u00a7bMine");
		// Enabling leaves an existing config untouched.
		assertEquals(edited, Files.readAllLines(config));
	}

	@Test
	public void refusals() {
		CommandSender console = new CommandSender("console");
		server.dispatch(console, "/clearchat");
		server.dispatch(bob, "/clearchat");
		server.dispatch(bob, "/clearmychat");
		server.dispatch(bob, "/clearplayerchat", "alice");
		server.dispatch(alice, "/clearplayerchat");
		server.dispatch(alice, "/clearplayerchat", "dave");
		server.dispatch(alice, "/clearplayerchat", "bob", "alice");
		String usage = "/clearplayerchat <playername>";
		// Bare usage lines come from Command.execute after the executor returned false.
		assertEquals(asList("/clearchat"), console.messages);
		assertEquals(asList("\u00a7cYou do not have permission to use this command!", "/clearchat", "/clearmychat", usage),
				bob.messages);
		assertEquals(asList("\u00a7cCorrect Usage: " + usage, usage, "\u00a7cPlayer dave could not be found!", usage, usage),
				alice.messages);
	}
}
