package de.gardenor.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Survival implements CommandExecutor {

	/**
	 * This class implements the /survival command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			// Without wug.survival the mode stays unchanged and only a red message is sent.
			if(p.hasPermission("wug.survival")) {
				
				// Survival turns damage and hunger back on for the sender.
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage("§2You have entered the survival mode");
				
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
