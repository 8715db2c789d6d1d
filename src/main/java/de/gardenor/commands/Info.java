package de.gardenor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * This has no permission or player check, so the console can use it too.
 */
public class Info implements CommandExecutor {

	/**
	 * This class implements the /info command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		/*
		 * Print the plugin name and its version
		 */
		sender.sendMessage("Wug, V. 1");
		
		// Returning true keeps Bukkit from printing the usage text.
		return true;
	}
}
