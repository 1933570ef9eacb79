// Stand-in for the Minecraft server.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String name;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	
	public void setDisplayName(String name) {
		this.name = name;
	}
	
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
	
	/**
	 * Takes any level; without ignoreLevelRestriction, Bukkit rejects levels outside the
	 * enchantment's range.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}
	
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}
	
	public String toString() {
		return name+" "+lore+" "+enchants+" "+flags;
	}
}
