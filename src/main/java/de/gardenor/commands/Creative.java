package de.gardenor.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Creative implements CommandExecutor {

	/**
	 * This class implements the /creative command
	 * @param sender <CommandSender>
	 * @param cmd <Command cmd>
	 * @param label <String label>
	 * @param args <String args[]>
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// A console sender has no game mode, so it is turned away before the cast.
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			// Without wug.creative the mode stays unchanged and only a red message is sent.
			if(p.hasPermission("wug.creative")) {
				
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage("§2You have entered the creative mode");
				
			} else {
				
				p.sendMessage("§4You are not authorized to execute this command");
			}
			
		} else {
			sender.sendMessage("You can only use this command as a player!");
		}
		
		// Returning true suppresses Bukkit's usage text on every path.
		return true;
	}
}
