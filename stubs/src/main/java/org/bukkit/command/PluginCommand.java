// Stand-in for the Minecraft server.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;
	
	public PluginCommand(String name) {
		super(name);
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args) {
		// A command that fails prints its usage, as the server does.
		boolean success = executor.onCommand(sender, this, label, args);
		if(!success) {
			sender.sendMessage("/"+label);
		}
		return success;
	}
}
