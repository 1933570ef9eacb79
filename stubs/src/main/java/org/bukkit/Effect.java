// Stand-in for the Minecraft server.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES
}
