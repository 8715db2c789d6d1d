package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {

	/**
	 * This class implements the /Rain command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The weather belongs to a world, so a console sender, which has no world, is refused.
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.rain")) {
				
				// Only the sender's current world starts storming. Other worlds keep their
				// weather.
				p.getWorld().setStorm(true);
				p.sendMessage("§2It's raining now!");
				
			} else {
				
				p.sendMessage("§4You are not authorized to execute this command");
			}
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}
		
		// Returning true keeps Bukkit from printing the usage text.
		return true;
	}
}
