/*
 * Empties the inventory of the player who runs the command if they hold wug.inventory; non-player
 * senders are refused.
 */
package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.inventory")) {
				
				// Only the sender's own inventory is cleared, and args are ignored, so no other
				// player can be targeted.
				p.getInventory().clear();
				p.sendMessage("§2You have cleared your inventory!");
				
			} else {
				
				p.sendMessage("§4You are not authorized to execute this command");
			}
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}

		return true;
	}
}
