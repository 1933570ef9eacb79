// Stand-in for the Minecraft server.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, KNOCKBACK
}
