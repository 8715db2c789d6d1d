package de.gardenor.util;

import de.gardenor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stores locations in the running plugin's config, so every handler sees what another stored.
 */
public class ConfigHandler {

	FileConfiguration config = Main.plugin.getConfig();

	/**
	 * Stores the location under path as its world's name, x, y, z, yaw and pitch
	 */
	public void setloc(String path, Location loc) {
		config.set(path + ".world", loc.getWorld().getName());
		config.set(path + ".x", loc.getX());
		config.set(path + ".y", loc.getY());
		config.set(path + ".z", loc.getZ());
		config.set(path + ".yaw", loc.getYaw());
		config.set(path + ".pitch", loc.getPitch());
	}

	/**
	 * The location stored under path, or null where none is
	 */
	public Location getloc(String path) {
		if(config.get(path) == null) {
			return null;
		}
		return new Location(Bukkit.getWorld(config.getString(path + ".world")), config.getDouble(path + ".x"), config.getDouble(path + ".y"),
				config.getDouble(path + ".z"), (float) config.getDouble(path + ".yaw"), (float) config.getDouble(path + ".pitch"));
	}

	/**
	 * Writes the config file
	 */
	public void save() {
		Main.plugin.saveConfig();
	}
}
