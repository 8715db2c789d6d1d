/*
 * Drives the Wug plugin end to end: each test starts a server on a fresh folder, feeds it typed
 * lines such as "Alex /day" or "move Alex world_nether 0 70 0", and compares what it prints. start
 * and run both clear the shared output buffer first, so each returns only what that start or those
 * lines printed. A second start in one test reuses the folder, so config.yml outlives the restart
 * while online players and ops do not.
 */
package de.gardenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gardenor.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Server;

/**
 * Runs the stand-in server on the plug-in as its start does (plugin.yml from the classpath), with
 * Alex online as an op, and checks what comes back and the state of worlds and players.
 */
class WugTest {

	/**
	 * Each of these refuses the console and players without permission; the tests send them with
	 * one argument, "home", so the refusal must come before any argument check. /worlds is not
	 * here, since the console may run it.
	 */
	static final String[] PLAYER_COMMANDS = { "day", "night", "creative", "survival", "adventure", "spectator", "clear", "sun", "rain",
			"worldtp", "setspawn", "spawn", "setwarp", "warp", "reload" };

	/**
	 * JUnit makes a new folder for each test, so no config carries from one test to the next; the
	 * plugin's data folder is plugins/Wug inside it.
	 */
	@TempDir
	File dir;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;
	String started;

	@BeforeEach
	void startWithAlex() throws Exception {
		// Taken before Alex joins, so it holds only the startup log. His first join here already
		// earns Welcome, so later tests can compare his replies exactly.
		started = start();
		run("join Alex", "op Alex");
	}

	String start() throws Exception {
		output.reset();
		// The new server points Bukkit's static calls at itself and enables a new plugin instance,
		// which reads config.yml from the same folder.
		server = new Server(dir, getClass().getClassLoader(), new PrintStream(output, true, StandardCharsets.UTF_8));
		return output.toString(StandardCharsets.UTF_8);
	}

	String run(String... lines) {
		output.reset();
		for(String line : lines) {
			server.run(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	File configFile() {
		return new File(dir, "plugins/Wug/config.yml");
	}

	@Test
	void startLogsWritesTheConfigAndRegistersEveryCommand() {
		assertTrue(started.contains("[WARNING] [Wug] This version of Wug is in beta!"));
		assertTrue(started.contains("[INFO] [Wug] Wug is online!"));
		assertTrue(configFile().exists());
		// A reply "to console: /name" is the default usage a command prints when it has no
		// executor or its executor returns false, so this checks every declared command is wired
		// up and returns true (where plugin.yml gives its own usage, that text would differ).
		for(String command : server.commands.keySet()) {
			assertFalse(run("/" + command).contains("to console: /" + command), command);
		}
	}

	@Test
	void wugAnswersPlayerAndConsole() {
		assertEquals("to Alex: Wug, V. 1\n", run("Alex /wug"));
		assertEquals("to console: Wug, V. 1\n", run("/wug"));
	}

	@ParameterizedTest
	@CsvSource({ "day, 1000, §2It is day now.", "night, 18000, §2It is night now." })
	void dayAndNightSetTheSendersWorldTime(String command, long time, String reply) {
		// With Alex in world_nether, only a command that uses the sender's world can change that
		// world's time; world must keep its initial 0.
		run("move Alex world_nether 0 70 0");
		assertEquals("to Alex: " + reply + "\n", run("Alex /" + command));
		assertEquals(time, Bukkit.getWorld("world_nether").getTime());
		assertEquals(0, Bukkit.getWorld("world").getTime());
	}

	@Test
	void gameModesChangeTheSendersMode() {
		for(String mode : new String[] { "creative", "adventure", "spectator", "survival" }) {
			assertEquals("to Alex: §2You have entered the " + mode + " mode\n", run("Alex /" + mode));
			assertTrue(run("status").contains("mode=" + mode.toUpperCase()), mode);
		}
	}

	@Test
	void clearEmptiesTheInventory() {
		run("give Alex dirt 5");
		assertEquals("to Alex: §2You have cleared your inventory!\n", run("Alex /clear"));
		assertTrue(run("status").contains("items=0"));
	}

	@Test
	void sunClearsTheSendersWorldFor86400Ticks() {
		// /rain first gives the nether a storm for /sun to end; a positive clear-weather duration
		// ends the storm, while the overworld's duration stays 0.
		run("move Alex world_nether 0 70 0", "Alex /rain");
		assertEquals("to Alex: §2The sun is shining!\n", run("Alex /sun"));
		World nether = Bukkit.getWorld("world_nether");
		assertEquals(86400, nether.getClearWeatherDuration());
		assertFalse(nether.hasStorm());
		assertEquals(0, Bukkit.getWorld("world").getClearWeatherDuration());
	}

	@Test
	void rainStormsTheSendersWorld() {
		assertEquals("to Alex: §2It's raining now!\n", run("Alex /rain"));
		assertTrue(Bukkit.getWorld("world").hasStorm());
		assertFalse(Bukkit.getWorld("world_nether").hasStorm());
	}

	@Test
	void worldsListsEveryWorld() {
		// The plugin sends two messages, so the second line also carries the recipient prefix that
		// %1$s fills in, "to Alex" or "to console". The worlds come in the order the server
		// created them.
		String list = "§2These worlds exist on the server:\n%1$s: §1world, world_nether, world_the_end\n";
		assertEquals("to Alex: " + String.format(list, "to Alex"), run("Alex /worlds"));
		assertEquals("to console: " + String.format(list, "to console"), run("/worlds"));
	}

	@Test
	void worldtpGoesToTheWorldsSpawn() {
		assertEquals("to Alex: §2You have been teleported\n", run("Alex /worldtp world_the_end"));
		// world_the_end has its spawn at 100, 49, 0, so that is where Alex must stand.
		assertTrue(run("status").contains("player Alex world=world_the_end x=100.0 y=49.0 z=0.0"));
	}

	@Test
	void spawnGoesToTheStoredSpawn() {
		run("move Alex world_nether 1 2 3");
		assertEquals("to Alex: §2You set the spawn!\n", run("Alex /setspawn"));
		assertTrue(configFile().length() > 0 && Main.plugin.getConfig().get("Spawn.Location") != null);
		run("move Alex world 9 9 9");
		assertEquals("to Alex: §2You have been teleported to the spawn!\n", run("Alex /spawn"));
		assertTrue(run("status").contains("player Alex world=world_nether x=1.0 y=2.0 z=3.0"));
	}

	@Test
	void warpIsKeptAcrossARestart() throws Exception {
		run("move Alex world_the_end 4 5 6");
		assertEquals("to Alex: §2You have set/overwritten a Warp!\n", run("Alex /setwarp home"));
		// The restart drops players and ops, so Alex joins and is opped again; only the warp
		// stored in config.yml carries over.
		start();
		run("join Alex", "op Alex");
		assertEquals("to Alex: §2You have been teleported to the warp 'home'!\n", run("Alex /warp home"));
		assertTrue(run("status").contains("player Alex world=world_the_end x=4.0 y=5.0 z=6.0"));
	}

	@Test
	void joinWelcomesAndGoesToTheSpawnQuitSaysBye() throws Exception {
		run("move Alex world_nether 1 2 3", "Alex /setspawn");
		start();
		// Bob joins only after the restart, so the spawn he lands on must come from config.yml;
		// his first join also prints the Welcome award, so only the broadcast is looked for.
		assertTrue(run("join Bob").contains("broadcast: §2Welcome Bob\n"));
		assertTrue(run("status").contains("player Bob world=world_nether x=1.0 y=2.0 z=3.0"));
		assertEquals("broadcast: §2Bye Bob\n", run("quit Bob"));
	}

	@Test
	void reloadWritesTheConfigFile() {
		// Deleting the file first shows that /reload writes it again rather than finding it left
		// by the start.
		configFile().delete();
		run("Alex /reload");
		assertTrue(configFile().exists());
	}

	@Test
	void welcomeComesOnceAcrossRestarts() throws Exception {
		String first = run("join Bob");
		assertTrue(first.contains("to Bob: §1Yay, you got the achievement Welcome§1!\nto Bob: §1>> You joined the server for the first time.\n"
				+ "sound to Bob: ENTITY_PLAYER_LEVELUP\n"));
		assertEquals(true, Main.plugin.getConfig().get("Bob.Achievements.Welcome"));
		// Removing the quit broadcast leaves only the rejoin's output, which must hold no award.
		assertEquals("broadcast: §2Welcome Bob\n", run("quit Bob", "join Bob").replace("broadcast: §2Bye Bob\n", ""));
		start();
		// After a restart the flag is read back from config.yml, so Welcome still does not repeat.
		assertEquals("broadcast: §2Welcome Bob\n", run("join Bob"));
	}

	@Test
	void socialComesOnFirstChatOnly() {
		// Awarded on the main thread after the chat event, which fires off it.
		assertEquals("<Alex> hi\nto Alex: §1Yay, you got the achievement Social§1!\nto Alex: §1>> You wrote your first chat message.\n"
				+ "sound to Alex: ENTITY_PLAYER_LEVELUP\n", run("chat Alex hi"));
		assertEquals("<Alex> hi again\n", run("chat Alex hi again"));
	}

	@Test
	void consoleIsRefusedPlayerOnlyCommands() {
		for(String command : PLAYER_COMMANDS) {
			assertEquals("to console: You can only use this command as a player!\n", run("/" + command + " home"), command);
		}
	}

	@Test
	void playerWithoutPermissionIsRefused() {
		run("join Bob");
		for(String command : PLAYER_COMMANDS) {
			assertEquals("to Bob: §4You are not authorized to execute this command\n", run("Bob /" + command + " home"), command);
		}
		assertEquals("to Bob: §4You are not authorized to execute this command\n", run("Bob /worlds"));
		assertEquals(0, Bukkit.getWorld("world").getTime());
	}

	@Test
	void wrongArgumentCountsAreAnswered() {
		assertEquals("to Alex: §4Too many or not enough arguments!\n", run("Alex /worldtp"));
		assertEquals("to Alex: §4Too many or not enough arguments!\n", run("Alex /worldtp world world_nether"));
		assertEquals("to Alex: §cSyntax: §2/setspawn\n", run("Alex /setspawn here"));
		assertEquals("to Alex: §cSyntax: §2/spawn\n", run("Alex /spawn here"));
		assertEquals("to Alex: §cSyntax: §2/setwarp [Warpname]\n", run("Alex /setwarp"));
		assertEquals("to Alex: §cSyntax: §2/warp [Warp name]\n", run("Alex /warp a b"));
		assertEquals(null, Main.plugin.getConfig().get("Spawn"));
	}

	@Test
	void unknownWorldWarpAndSpawnAreAnswered() {
		assertEquals("to Alex: §4This world doesn't exist\n", run("Alex /worldtp nowhere"));
		assertEquals("to Alex: §4This warp doesn't exist!\n", run("Alex /warp nowhere"));
		assertEquals("to Alex: §4No spawn was set!\n", run("Alex /spawn"));
		// Alex is still at the overworld spawn, 0, 64, 0, so no failed command moved him.
		assertTrue(run("status").contains("player Alex world=world x=0.0 y=64.0 z=0.0"));
	}
}
