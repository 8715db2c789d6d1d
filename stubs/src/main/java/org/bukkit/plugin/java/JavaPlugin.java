// Stand-in for the Bukkit API: a plug-in's main class, with its logger, commands and config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File configFile;
	private ClassLoader loader;
	private Logger logger;
	private FileConfiguration config;

	// Called by the stand-in server before onEnable.
	public void init(File dataFolder, ClassLoader loader, Logger logger) {
		this.configFile = new File(dataFolder, "config.yml");
		this.loader = loader;
		this.logger = logger;
	}

	public void onEnable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	// Loaded from config.yml on the first call; the same object after that.
	@Override
	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration();
			if(configFile.exists()) {
				try {
					config.load(configFile);
				} catch(IOException e) {
					logger.severe("Cannot load " + configFile + ": " + e);
				}
			}
		}
		return config;
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			logger.severe("Could not save config to " + configFile + ": " + e);
		}
	}

	// Copies the jar's config.yml, only when the file is missing.
	public void saveDefaultConfig() {
		if(configFile.exists()) {
			return;
		}
		try(InputStream in = loader.getResourceAsStream("config.yml")) {
			if(in != null) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			}
		} catch(IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}
}
