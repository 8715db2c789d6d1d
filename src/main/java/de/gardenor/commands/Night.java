/*
 * Sets the time of the sending player's world to tick 18000 if they hold wug.night; console
 * senders are refused.
 */
package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.night")) {
				
				// Only the world the player stands in changes, and other loaded worlds keep their
				// own time.
				p.getWorld().setTime(18000);
				p.sendMessage("§2It is night now.");
				
			} else {
				
				p.sendMessage("§4You are not authorized to execute this command");
			}
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}
		
		return true;
	}
}
