package de.gardenor.commands;

import de.gardenor.util.ConfigHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setspawn implements CommandExecutor {

	ConfigHandler c = new ConfigHandler();

	/**
	 * This class implements the /setSpawn command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// p is null for the console, but it is only used inside the Player branch below.
		Player p = sender instanceof Player ? (Player) sender : null;

		// The permission is checked before the sender type, so a console without permission is
		// told it is not authorized.
		if(sender.hasPermission("wug.setspawn")) {

			if(sender instanceof Player) {

				// Any extra argument is rejected with the syntax hint.
				if(args.length == 0) {

					/*
					 * Set the spawn
					 */
					c.setloc("Spawn.Location", p.getLocation());
					// Saving right away writes the new spawn to the file. Spawn reads it back
					// under the same key.
					c.save();

					p.sendMessage("§2You set the spawn!");

				} else { p.sendMessage("§cSyntax: §2/setspawn"); }

			} else { sender.sendMessage("You can only use this command as a player!"); }

		} else { sender.sendMessage("§4You are not authorized to execute this command"); }

		return true;
	}
}
