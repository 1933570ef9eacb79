// Stand-in for the Minecraft server.
package org.bukkit;

public class Location {
	private final World world;
	private final int x, y, z;
	
	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * Unlike Bukkit, prints only the world name and the block coordinates.
	 */
	public String toString() {
		return world.getName()+" "+x+" "+y+" "+z;
	}
}
