// Stand-in for the Bukkit API: the static entry point, answered by the running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

public final class Bukkit {

	/**
	 * Public here; Bukkit keeps this field private behind setServer.
	 */
	public static Server server;

	private Bukkit() {
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(server.worlds.values());
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}
}
