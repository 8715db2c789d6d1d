/*
 * Plugin entry point that, on enable, stores itself in a static field, binds each command name to
 * its executor, registers the join and quit listeners and itself as a listener, and then writes
 * out the config. Through one shared AchievementClass it grants Welcome on join and Social on
 * chat, running the chat award on the main server thread.
 */
package de.gardenor.main;

import de.gardenor.commands.Adventure;
import de.gardenor.commands.Clear;
import de.gardenor.commands.Creative;
import de.gardenor.commands.Day;
import de.gardenor.commands.Info;
import de.gardenor.commands.Night;
import de.gardenor.commands.Rain;
import de.gardenor.commands.Reload;
import de.gardenor.commands.Setspawn;
import de.gardenor.commands.Setwarp;
import de.gardenor.commands.Spawn;
import de.gardenor.commands.Spectator;
import de.gardenor.commands.Sun;
import de.gardenor.commands.Survival;
import de.gardenor.commands.Warp;
import de.gardenor.commands.Worlds;
import de.gardenor.commands.Worldtp;
import de.gardenor.events.Join;
import de.gardenor.events.Quit;
import de.gardenor.wug.AchievementClass;
import de.gardenor.wug.Achievements;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Static handle to the running instance; it is assigned at the start of onEnable and is null
	 * before that.
	 */
	public static Main plugin;
	
	/**
	 * Created in register just before this class is registered as a listener, so onJoin and onChat
	 * never see it null.
	 */
	AchievementClass aClass = null;



	public void onEnable() {
		this.getLogger().warning("This version of Wug is in beta!");
		plugin = this;
		register();
		loadConfig();
		getLogger().info("Wug is online!");
	}
	
	public void register() {
		// Each name must be declared in plugin.yml, or getPluginCommand returns null and
		// setExecutor throws, which stops the rest of enabling.
		Bukkit.getPluginCommand("wug").setExecutor(new Info());
		Bukkit.getPluginCommand("day").setExecutor(new Day());
		Bukkit.getPluginCommand("night").setExecutor(new Night());
		Bukkit.getPluginCommand("creative").setExecutor(new Creative());
		Bukkit.getPluginCommand("survival").setExecutor(new Survival());
		Bukkit.getPluginCommand("adventure").setExecutor(new Adventure());
		Bukkit.getPluginCommand("clear").setExecutor(new Clear());
		Bukkit.getPluginCommand("sun").setExecutor(new Sun());
		Bukkit.getPluginCommand("rain").setExecutor(new Rain());
		Bukkit.getPluginCommand("worlds").setExecutor(new Worlds());
		Bukkit.getPluginCommand("worldtp").setExecutor(new Worldtp());
		Bukkit.getPluginCommand("spectator").setExecutor(new Spectator());
		Bukkit.getPluginCommand("setspawn").setExecutor(new Setspawn());
		Bukkit.getPluginCommand("spawn").setExecutor(new Spawn());
		Bukkit.getPluginCommand("setwarp").setExecutor(new Setwarp());
		Bukkit.getPluginCommand("warp").setExecutor(new Warp());
		Bukkit.getPluginCommand("reload").setExecutor(new Reload());
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		Bukkit.getPluginManager().registerEvents(new Quit(), this);
		// This class awards the achievements in onJoin and onChat.
		aClass = new AchievementClass(this);
		// This must stay after aClass is assigned, because once it is registered, join and chat
		// events reach the handlers below.
		Bukkit.getPluginManager().registerEvents(this, this);
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		aClass.giveAchievement(event.getPlayer(), Achievements.Welcome);
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		// Chat events arrive off the main thread, so the award is scheduled as a task on the
		// server thread.
		Bukkit.getScheduler().runTask(this, () -> aClass.giveAchievement(event.getPlayer(), Achievements.Social));
	}
	
	public void loadConfig() {
		// saveConfig writes the in-memory config to config.yml, and saveDefaultConfig copies the
		// bundled default only when that file is absent.
		this.saveConfig();
		this.saveDefaultConfig();
	}
	
}
