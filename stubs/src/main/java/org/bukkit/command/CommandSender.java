// Stand-in for the Minecraft server.
package org.bukkit.command;

public class CommandSender {
	protected final String name;
	public boolean op;
	
	public CommandSender(String name) {
		this.name = name;
	}
	
	public void sendMessage(String message) {
		System.out.println("["+name+"] "+message);
	}
	
	/**
	 * Ignores the permission name: only op counts.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
