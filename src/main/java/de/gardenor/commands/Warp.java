/*
 * Teleports the sending player to a named warp read from the key warp.<name>, the prefix Setwarp
 * writes to. Only a player holding wug.warp who gives exactly one argument reaches the lookup.
 */
package de.gardenor.commands;

import de.gardenor.util.ConfigHandler;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {

	ConfigHandler c = new ConfigHandler();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("wug.warp")) {

				// Exactly one word is needed, so /warp old town, with two words, gets the syntax
				// hint.
				if(args.length == 1) {

					/*
					 * Look up the warp and teleport the player to it
					 */
					Location loc = c.getloc("warp." + args[0]);
					// For /warp home the key is warp.home, and null means nothing is stored there.
					if(loc != null) {

						p.teleport(loc);
						p.sendMessage("§2You have been teleported to the warp '" + args[0] + "'!");

					} else { p.sendMessage("§4This warp doesn't exist!"); }

				} else { p.sendMessage("§cSyntax: §2/warp [Warp name]"); }

			} else { p.sendMessage("§4You are not authorized to execute this command"); }

		} else {
			sender.sendMessage("You can only use this command as a player!");
		}

		return true;
	}
}
