/*
 * Greets each joining player with a colored welcome message, then teleports them to the spawn
 * location stored in the config, if there is one.
 */
package de.gardenor.events;

import de.gardenor.util.ConfigHandler;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		ConfigHandler c = new ConfigHandler();
		e.setJoinMessage("§2Welcome "+e.getPlayer().getName());
		Location loc = c.getloc("Spawn.Location");
		// With no stored location the player stays where they logged in.
		if(loc != null) {
            e.getPlayer().teleport(loc);
        }
	}
	
}
