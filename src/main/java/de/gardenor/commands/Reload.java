package de.gardenor.commands;

import de.gardenor.util.ConfigHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {

	/**
	 * Each executor that uses the config builds its own ConfigHandler in a field, once per command
	 * object.
	 */
	ConfigHandler c = new ConfigHandler();

	/**
	 * This class implements the /reload command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			// On success this only calls save and sends the sender no confirmation.
			if(p.hasPermission("wug.reload")) {
				
				/*
				 * Save the config file
				 */
				c.save();
				
			} else {
				p.sendMessage("§4You are not authorized to execute this command");
			}

		} else {
			sender.sendMessage("You can only use this command as a player!");
		}

		// Returning true keeps Bukkit from printing the usage text on every path.
		return true;
	}
}
