// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final String owner;
	private final ItemStack[] items = new ItemStack[36];
	/**
	 * Any slot is accepted here; Bukkit limits the held slot to 0 through 8.
	 */
	public int held;
	
	public PlayerInventory(String owner) {
		this.owner = owner;
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
		System.out.println("["+owner+" slot "+slot+"] "+item);
	}
	
	public ItemStack getItemInHand() {
		return items[held] != null ? items[held] : new ItemStack(Material.AIR, 0);
	}
	
	public void clear() {
		Arrays.fill(items, null);
		System.out.println("["+owner+" inventory cleared]");
	}
}
