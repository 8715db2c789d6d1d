/*
 * Records each player's achievements as flags in the plugin config, at the path "<player
 * name>.Achievements.<achievement name>". giveAchievement calls hasAchievement first, so a repeat
 * grant returns without saving, messaging or playing a sound.
 */
package de.gardenor.wug;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class AchievementClass {

	Plugin plugin = null;
	
	public AchievementClass(Plugin plugin) {
		
		this.plugin = plugin;
		
	}
	
	/**
	 * Any non-null value at the path counts as earned, not only true.
	 */
	public boolean hasAchievement(Player player, Achievements achievement) {
		
		if(plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null) {
			return true;
		}
		
		return false;
	}
	
	public void giveAchievement(Player player, Achievements achievement) {
		
		if(hasAchievement(player, achievement)) {
			return;
		}
		
		plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
		// Saving right after set keeps the flag across server restarts.
		plugin.saveConfig();
		player.sendMessage("§1Yay, you got the achievement " + achievement.getName() + "§1!");
		player.sendMessage("§1>> " + achievement.getText());
		player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 1.0f);
		
	}

}
