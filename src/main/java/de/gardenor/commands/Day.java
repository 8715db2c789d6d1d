package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor {

	/**
	 * This class implements the /day command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.day")) {
				
				// World time is counted in ticks over a 24000-tick day, so 1000 is early morning.
				// This changes the whole world, not just the sender.
				p.getWorld().setTime(1000);
				p.sendMessage("§2It is day now.");
				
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
