package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sun implements CommandExecutor {

	/**
	 * This class implements the /sun command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("wug.sun")) {
				
				// The duration is in ticks: 60*60*24 = 86400 ticks, which is 72 minutes at 20
				// ticks per second. Only the sender's world is affected.
				p.getWorld().setClearWeatherDuration(60*60*24);
				p.sendMessage("§2The sun is shining!");
				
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
