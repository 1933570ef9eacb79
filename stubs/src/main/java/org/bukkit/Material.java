// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material {
	/**
	 * Only six of the game's materials exist here.
	 */
	AIR, STONE, DIRT, GOLD_BLOCK, BLAZE_ROD, BARRIER;
	
	public static Material getMaterial(String name) {
		for(Material m : values()) {
			if(m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
