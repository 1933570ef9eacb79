// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle;
	
	/**
	 * Makes its own handle, unlike the server's wrapper.
	 */
	public CraftPlayer(String name, World world) {
		super(name, world);
		handle = new EntityPlayer(name);
	}
	
	public EntityPlayer getHandle() {
		return handle;
	}
}
