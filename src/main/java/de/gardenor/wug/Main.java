/*
 * Plugin entry point: it registers itself as an event listener, builds one AchievementClass over
 * its own config, and binds each command to an executor. Join and chat events grant achievements
 * through that shared instance. Most executors follow one shape: reject non-player senders, check
 * a permission node, then change the player's world or state and report back. The worlds executor
 * accepts any sender with permission and joins world names into one line. Every inner executor
 * returns true, so Bukkit never answers with the command's usage text.
 */
package de.gardenor.wug;

import de.gardenor.commands.Worldtp;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Stays null until onEnable assigns it, and both event handlers dereference it.
	 */
	AchievementClass aClass = null;
	
	public void onEnable() {
		
		getLogger().warning("This version of Wug is in beta!");
		
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// Writes the in-memory config to the plugin's config file, so the file exists from the
		// first start.
		saveConfig();
		
		// Built with this plugin, so achievement flags are read from and saved to this plugin's
		// config.
		aClass = new AchievementClass(this);
		
		// getCommand returns null for a name missing from the plugin description, so each name
		// here must be declared there.
		getCommand("wug").setExecutor(new Info());
		getCommand("day").setExecutor(new Day());
		getCommand("night").setExecutor(new Night());
		getCommand("creative").setExecutor(new Creative());
		getCommand("survival").setExecutor(new Survival());
		getCommand("spectator").setExecutor(new Spectator());
		getCommand("adventure").setExecutor(new Adventure());
		getCommand("clear").setExecutor(new Clear());
		getCommand("sun").setExecutor(new Sun());
		getCommand("rain").setExecutor(new Rain());
		getCommand("worlds").setExecutor(new worlds());
		getCommand("worldtp").setExecutor(new Worldtp());
		
	
		getLogger().info("Wug is online!");
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		
		// Runs on every join, but giveAchievement returns early once the flag is stored, so only
		// the first join shows the welcome message.
		aClass.giveAchievement(event.getPlayer(), Achievements.Welcome);
		
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		
		// This event can fire off the main server thread, so giveAchievement, including its config
		// save, is handed to the main thread.
		Bukkit.getScheduler().runTask(this, () -> aClass.giveAchievement(event.getPlayer(), Achievements.Social));
		
	}
	
	/**
	 * These are inner, non-static classes, so each needs a Main instance to be created, which
	 * onEnable supplies.
	 */
	public class Info implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			// Answers any sender, console included, with no permission check.
			sender.sendMessage("Wug, V. BETA-0.3");
			
			return true;
		}
			
	}
	
	public class Day implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			// Only a player has a world and a game mode to change, so the permission check comes
			// after this cast check.
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.day")) {
				
					// Minecraft counts a day as 24000 ticks, and 1000 is shortly after sunrise.
					player.getWorld().setTime(1000);
					player.sendMessage("§2It is day now.");
				
				} else {
					
					// The § prefix is a Minecraft formatting code: §4 shows dark red for refusals
					// and §2 dark green for success.
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				// Console and other non-player senders get this plain, uncoloured message.
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			return true;
		}
			
	}
	
	public class Night implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.night")) {
				
					// 18000 ticks into the 24000-tick day is midnight.
					player.getWorld().setTime(18000);
					player.sendMessage("§2It is night now.");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			return true;
		}
			
	}
	
	public class Creative implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				// The permission node is checked exactly as spelled here, so server permission
				// settings must use the same string.
				if(player.hasPermission("wug.creativ")) {
				
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage("§2You have entered the creative mode");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			
			return true;
		}
			
	}
	
	public class Survival implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.survival")) {
				
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage("§2You have entered the survival mode");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			return true;
		}
			
	}
	
	public class Spectator implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				// Permission nodes are compared as exact strings, so the capital letter here is
				// part of the node.
				if(player.hasPermission("wug.Spectator")) {
				
					player.setGameMode(GameMode.SPECTATOR);
					player.sendMessage("§2You have entered the spectator mode");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			return true;
		}
			
	}
	
	public class Adventure implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.Adventure")) {
				
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage("§2You have entered the adventure mode");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			return true;
		}
			
	}
	
	public class Clear implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.inventory")) {
					
					// Only the calling player's own inventory is cleared, and no one else is
					// affected.
					player.getInventory().clear();
					player.sendMessage("§2You have cleared your inventory!");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			
			return true;
		}
			
	}
	
	public class Sun implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				if(player.hasPermission("wug.sun")) {
					
					// The duration is in ticks: at 20 ticks per second, 86400 ticks is 72 minutes
					// of clear weather.
					player.getWorld().setClearWeatherDuration(86400);
					player.sendMessage("§2The sun is shining!");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			
			return true;
		}
			
	}
	
	public class Rain implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(sender instanceof Player){
				
				Player player = (Player) sender;
				
				// Rain is gated by the same node as the sun command, so one permission covers
				// both.
				if(player.hasPermission("wug.sun")) {
					
					// No duration is set here, so the world's own weather cycle decides when the
					// rain ends.
					player.getWorld().setStorm(true);
					player.sendMessage("§2It's raining now!");
				
				} else {
					
					player.sendMessage("§4You are not authorized to execute this command");
					
				}
				
			} else {
				
				sender.sendMessage("You can only use this command as a player!");
				
			} 
			
			
			return true;
		}
			
	}
	
	public class worlds implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
			// The permission is checked on the sender itself, so the console can list worlds as
			// well as players can.
			if(sender.hasPermission("wug.world")) {
				
				StringBuilder builder = new StringBuilder();
				
				for(World world : Bukkit.getWorlds()) {
					
					// Each name is followed by ", ": the worlds "world" and "world_nether" build
					// "world, world_nether, " and become "world, world_nether" after trimming.
					builder.append(world.getName() + ", ");
					
				}
				
				// drop the trailing ", "
				builder.setLength(builder.length() - 2);
				sender.sendMessage("§2These worlds exist on the server:");
				sender.sendMessage("§1" + builder.toString());
				
				return true;
			}
		
			// Reached only when the permission check fails, since the permitted branch returns
			// earlier.
			sender.sendMessage("§4You are not authorized to execute this command");
			
			return true;
		}
			
	}



}
