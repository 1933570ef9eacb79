// Stand-in for the Minecraft server.
package org.bukkit;

public enum Sound {
	ORB_PICKUP, LEVEL_UP
}
