/*
 * Builds named item stacks carrying a single lore line. Two of the variants also add an
 * enchantment and hide it, so the item shows the enchanted glow with no enchantment text. Commands
 * uses these builders for the edit-mode tool and exit items.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	/**
	 * The lore string becomes a one-element list, so it always shows as exactly one line.
	 */
	public static ItemStack createItem(String name, Material mat, String lore, int amount) {
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		List<String> loreList = new ArrayList<String>();
		loreList.add(lore);
		im.setLore(loreList);
		item.setItemMeta(im);
		return item;
	}
	
	public static ItemStack createKnockbackItem(String name, Material mat, String lore, int amount) {
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		List<String> loreList = new ArrayList<String>();
		loreList.add(lore);
		// Level 1, with true allowing the enchantment regardless of the usual level and item
		// limits. HIDE_ENCHANTS removes its tooltip line.
		im.addEnchant(Enchantment.KNOCKBACK, 1, true);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		im.setLore(loreList);
		item.setItemMeta(im);
		return item;
		
	}
	
	public static ItemStack createDurabilityItem(String name, Material mat, String lore, int amount) {
		// DyeColor.RED's data value is passed as the stack's damage value.
		ItemStack item = new ItemStack(mat, amount, DyeColor.RED.getData());
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		List<String> loreList = new ArrayList<String>();
		loreList.add(lore);
		im.addEnchant(Enchantment.DURABILITY, 1, true);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		im.setLore(loreList);
		item.setItemMeta(im);
		return item;
		
	}
	
	
}
