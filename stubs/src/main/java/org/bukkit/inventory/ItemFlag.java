// Stand-in for the Minecraft server.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
