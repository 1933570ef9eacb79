// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class JavaPlugin {
	public CraftServer server;
	
	public CraftServer getServer() {
		return server;
	}
	
	/**
	 * Unlike Bukkit, returns commands owned by any plug-in, not only this one.
	 */
	public PluginCommand getCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
