/*
 * Teleports the sending player to the location stored under Spawn.Location, the key Setspawn
 * writes. Checks run in order: player sender, wug.spawn permission, no arguments, then a stored
 * location; each failure sends its own message.
 */
package de.gardenor.commands;

import de.gardenor.util.ConfigHandler;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {
	
	ConfigHandler c = new ConfigHandler(); 

	/**
	 * This class implements the /spawn command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("wug.spawn")) {
				
				// Any argument, as in /spawn x, is rejected with the syntax hint rather than
				// ignored.
				if(args.length == 0) {
					
					Location loc = c.getloc("Spawn.Location");
					// A null location means no spawn has been stored yet, so the player stays put.
					if(loc != null) {
						
						p.teleport(loc);
						p.sendMessage("§2You have been teleported to the spawn!");
						
					} else { p.sendMessage("§4No spawn was set!"); }
					
				} else { p.sendMessage("§cSyntax: §2/spawn"); }
				
			} else { p.sendMessage("§4You are not authorized to execute this command"); }
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}

		return true;
	}
}
