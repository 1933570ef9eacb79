// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory;
	private final Location location;
	
	public Player(String name, World world) {
		super(name);
		inventory = new PlayerInventory(name);
		location = new Location(world, 0, 0, 0);
	}
	
	/**
	 * Hashes the bare name, whereas offline servers hash "OfflinePlayer:" plus the name.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
	
	public Location getLocation() {
		return location;
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("["+name+" sound] "+sound);
	}
	
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("["+name+" effect] "+effect+" "+location);
	}
}
