// Stand-in for the Bukkit API: a command and its usage, as plugin.yml declares them.
package org.bukkit.command;

public class Command {

	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
