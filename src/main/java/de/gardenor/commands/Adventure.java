/*
 * Switches a player who runs the command into adventure mode if they hold wug.adventure; the
 * console and other non-player senders get a refusal instead.
 */
package de.gardenor.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Adventure implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.adventure")) {
				
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage("§2You have entered the adventure mode");
				
			} else {
				
				p.sendMessage("§4You are not authorized to execute this command");
			}
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}
		
		// Returning true even on refusal keeps Bukkit from also printing the command's usage text.
		return true;
	}
}
