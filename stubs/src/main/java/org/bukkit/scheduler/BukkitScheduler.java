// Stand-in for the Bukkit API: tasks handed to the main thread, which the stand-in server runs after each line.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
	}

	// Called by the stand-in server on its main thread.
	public void runTasks() {
		for(Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
	}
}
