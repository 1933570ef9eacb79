// Stand-in for the Minecraft server.
package org.bukkit;

public enum DyeColor {
	RED;
	
	public byte getData() {
		return 14;
	}
}
