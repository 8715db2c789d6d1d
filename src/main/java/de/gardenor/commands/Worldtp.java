/*
 * Teleports a player to the spawn of the world named by the command's single argument, if the
 * sender is a player with the wug.world.tp permission. Every branch replies with a message and
 * returns true, so the server never shows the command's usage.
 */
package de.gardenor.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Worldtp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player){
			
			Player player = (Player) sender;
			
			if(player.hasPermission("wug.world.tp")) {
				
				// Zero or two or more arguments fall through to the argument-count message below.
				if(args.length == 1) {
					
					// Bukkit.getWorld gives null for a name with no loaded world.
					if(Bukkit.getWorld(args[0]) != null) {
						
						player.teleport(Bukkit.getWorld(args[0]).getSpawnLocation());
						player.sendMessage("§2You have been teleported");
						return true;
					
					}
					
					player.sendMessage("§4This world doesn't exist");
					return true;
				}
				
				player.sendMessage("§4Too many or not enough arguments!");
				
			} else {
				
				player.sendMessage("§4You are not authorized to execute this command");
				
			}
			
		} else {
			
			sender.sendMessage("You can only use this command as a player!");
			
		} 
		
		
		return true;
	}
		
}
