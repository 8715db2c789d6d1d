// Stand-in for the Bukkit API: an online player. Ops hold every permission, other players none.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.server.out.println("to " + name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return Bukkit.server.ops.contains(name);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds here without an event; Bukkit fires a PlayerTeleportEvent, and teleport
	 * returns false when a listener cancels it.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.server.out.println("sound to " + name + ": " + sound);
	}
}
