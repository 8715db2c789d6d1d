// Stand-in for the Bukkit API: a plug-in's command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// Like a server, it shows the usage when the command has no executor or the executor returns false.
	public void execute(CommandSender sender, String label, String[] args) {
		if(executor == null || !executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
	}
}
