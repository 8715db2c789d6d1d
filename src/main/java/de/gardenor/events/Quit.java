/*
 * Replaces the default quit broadcast with a colored goodbye that names the leaving player.
 */
package de.gardenor.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage("§2Bye "+e.getPlayer().getName());
	}
}
