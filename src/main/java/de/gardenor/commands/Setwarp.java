package de.gardenor.commands;

import de.gardenor.util.ConfigHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setwarp implements CommandExecutor {

	ConfigHandler c = new ConfigHandler();

	/**
	 * This class implements the /setwarp command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// A warp is taken from the sender's own position, so it needs a player.
		if(sender instanceof Player) {

			Player p = (Player) sender;
			if(p.hasPermission("wug.setwarp")) {

				// Exactly one argument, the warp name, is required.
				if(args.length == 1) {

					/*
					 * set the warp
					 */
					c.setloc("warp." + args[0], p.getLocation());
					// The warp is saved right away, so it is kept when the handler is reloaded.
					c.save();

					p.sendMessage("§2You have set/overwritten a Warp!");

				} else { p.sendMessage("§cSyntax: §2/setwarp [Warpname]"); }

			} else { p.sendMessage("§4You are not authorized to execute this command"); }

		} else {
			sender.sendMessage("You can only use this command as a player!");
		}

		return true;
	}
}
