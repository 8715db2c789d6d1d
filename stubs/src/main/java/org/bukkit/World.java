// Stand-in for the Bukkit API: a world with its spawn, time and weather.
package org.bukkit;

public class World {

	private final String name;
	private final Location spawn;
	private long time;
	private boolean storm;
	private int clearWeatherDuration;

	public World(String name, double spawnX, double spawnY, double spawnZ) {
		this.name = name;
		this.spawn = new Location(this, spawnX, spawnY, spawnZ, 0, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	// As in the game, a new storm ends any clear weather that was set.
	public void setStorm(boolean storm) {
		this.storm = storm;
		clearWeatherDuration = 0;
	}

	public int getClearWeatherDuration() {
		return clearWeatherDuration;
	}

	// As in the game, clear weather ends a storm.
	public void setClearWeatherDuration(int duration) {
		clearWeatherDuration = duration;
		if(duration > 0) {
			storm = false;
		}
	}
}
