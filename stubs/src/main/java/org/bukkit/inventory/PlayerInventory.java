// Stand-in for the Bukkit API: a player's items, counted by name.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerInventory {

	private final Map<String, Integer> items = new LinkedHashMap<>();

	public void add(String item, int amount) {
		items.merge(item, amount, Integer::sum);
	}

	public int size() {
		return items.values().stream().mapToInt(Integer::intValue).sum();
	}

	public void clear() {
		items.clear();
	}
}
