package de.gardenor.commands;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Worlds implements CommandExecutor {

	/**
	 * This class implements the /worlds command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// No player check is needed here, so the console can list worlds too.
		if(sender.hasPermission("wug.world")) {

			StringBuilder builder = new StringBuilder();

			/*
			 * Get all worlds available
			 */
			for(World world : Bukkit.getWorlds()) {

				// Each name gets a trailing ", ". For example, world and nether give "world,
				// nether, ".
				builder.append(world.getName() + ", ");
			}

			/*
			 * And send it as a message to the sender
			 */
			builder.setLength(builder.length() - 2);
			sender.sendMessage("§2These worlds exist on the server:");
			sender.sendMessage("§1" + builder.toString());

		} else { sender.sendMessage("§4You are not authorized to execute this command"); }

		return true;
	}
}
