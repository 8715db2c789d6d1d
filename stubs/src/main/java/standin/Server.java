// Stand-in for a server: loads a plug-in through its plugin.yml and is driven by typed lines (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final PrintStream out;
	public final Set<String> ops = new HashSet<>();
	public final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	public final Map<String, World> worlds = new LinkedHashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	// Chat events are fired off the main thread, as a server does.
	private final ExecutorService chatThread = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "chat");
		thread.setDaemon(true);
		return thread;
	});

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("to console: " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	// Loads plugin.yml from the loader, creates the main class it names and enables it, with the data folder under dir.
	public Server(File dir, ClassLoader loader, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.server = this;
		// Three fixed worlds with fixed spawns; a real server loads its worlds and their spawns
		// from saved level data.
		for(World world : new World[] { new World("world", 0, 64, 0), new World("world_nether", 0, 70, 0), new World("world_the_end", 100, 49, 0) }) {
			worlds.put(world.getName(), world);
		}
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		declared.forEach((command, properties) -> {
			Object usage = properties instanceof Map ? ((Map<?, ?>) properties).get("usage") : null;
			commands.put((String) command, new PluginCommand(usage == null ? "/" + command : (String) usage));
		});
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(dir, "plugins/" + name), loader, logger);
		plugin.onEnable();
		out.println("enabled " + name + " " + description.get("version"));
	}

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Server server = new Server(new File("."), loader, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
	}

	// Runs one typed line, then the tasks handed to the main thread; a mistake in the line, or an error it raises, is printed.
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if(words[0].startsWith("/")) {
				dispatch(console, words, 0);
			} else if(words.length > 1 && words[1].startsWith("/")) {
				dispatch(player(words[0]), words, 1);
			} else {
				switch(words[0]) {
				case "join" -> join(words[1]);
				case "quit" -> {
					PlayerQuitEvent event = new PlayerQuitEvent(players.remove(player(words[1]).getName()), words[1] + " left the game");
					pluginManager.callEvent(event);
					out.println("broadcast: " + event.getQuitMessage());
				}
				case "op" -> ops.add(words[1]);
				case "move" -> player(words[1]).teleport(new Location(world(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0));
				case "give" -> player(words[1]).getInventory().add(words[2], Integer.parseInt(words[3]));
				case "chat" -> {
					String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[1]), text);
					chatThread.submit(() -> {
						pluginManager.callEvent(event);
						return null;
					}).get();
					out.println("<" + words[1] + "> " + text);
				}
				case "status" -> status();
				case "" -> {
				}
				default -> out.println("Unknown line. Lines: join, quit, op, move, give, chat, status, [NAME] /COMMAND, stop");
				}
			}
			scheduler.runTasks();
		} catch(Exception e) {
			out.println("error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private void join(String name) throws Exception {
		// Every join, a rejoin too, starts at the first world's spawn; a real server returns a
		// known player to where they last were.
		Player player = new Player(name, worlds.get("world").getSpawnLocation());
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		out.println("broadcast: " + event.getJoinMessage());
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = commands.get(label);
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	private void status() {
		for(World world : worlds.values()) {
			out.println("world " + world.getName() + " time=" + world.getTime() + " storm=" + world.hasStorm() + " clear=" + world.getClearWeatherDuration());
		}
		for(Player player : players.values()) {
			Location at = player.getLocation();
			out.println("player " + player.getName() + " world=" + at.getWorld().getName() + " x=" + at.getX() + " y=" + at.getY() + " z=" + at.getZ()
					+ " mode=" + player.getGameMode() + " items=" + player.getInventory().size());
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if(player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private World world(String name) {
		World world = worlds.get(name);
		if(world == null) {
			throw new IllegalArgumentException("no world " + name);
		}
		return world;
	}
}
