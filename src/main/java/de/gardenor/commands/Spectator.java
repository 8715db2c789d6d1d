package de.gardenor.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spectator implements CommandExecutor {

	/**
	 * This class implements the /spectator command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			// Without wug.spectator the mode stays unchanged and only a red message is sent.
			if(p.hasPermission("wug.spectator")) {
				
				// This switches the sender's game mode at once, with no confirmation or return
				// path.
				p.setGameMode(GameMode.SPECTATOR);
				p.sendMessage("§2You have entered the spectator mode");
				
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
