/*
 * Keeps per-player data in one YAML file, keyed by UUID under the "Cookies." and "Sound." paths.
 * The file is loaded once when the class initializes, and every change saves the whole file at
 * once. The sound getter and setter only act once the player has a Cookies entry.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FileManager {
	public static File file = new File("plugins/CookieClicker/playerstats.yml");
	/**
	 * If the file does not exist yet, this yields an empty configuration.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void register() {
		cfg.options().copyDefaults(true);
		savecfg();
	}
	
	public static boolean ifExist(Player p) {
		// Any stored value counts as existing, including a count of 0.
		if(cfg.get("Cookies."+p.getUniqueId()) != null) {
			return true;
		}else {
			return false;
		}
	}
	
	public static void setExist(Player p) {
		if(!ifExist(p)) {
			// Starting at 0 means the first addCookie stores 1.
			cfg.set("Cookies."+p.getUniqueId(), 0);
			savecfg();
		}
	}
	
	public static void addCookie(Player p) {
		if(ifExist(p)) {
			// Reads, adds one and writes back, for example 41 becomes 42. It saves on every click.
			cfg.set("Cookies."+p.getUniqueId(), cfg.getInt("Cookies."+p.getUniqueId()) + 1);
			savecfg();
		}
	}
	
	/**
	 * Returns null rather than 0, so a player without an entry can be told apart.
	 */
	public static Integer getCookies(Player p) {
		if(ifExist(p)) {
			return cfg.getInt("Cookies."+p.getUniqueId());
		}else {
			return null;
		}
	}
	
	public static void savecfg() {
		// Save errors are printed and swallowed, and the in-memory value stays changed.
		try {
			cfg.save(file);
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static boolean ifExistSound(Player p) {
		if(cfg.get("Sound."+p.getUniqueId()) != null) {
			return true;
		}else {
			return false;
		}
	}
	
	public static void setExistSound(Player p) {
		if(!ifExistSound(p)) {
			// New players start with sounds on.
			cfg.set("Sound."+p.getUniqueId(), true);
			savecfg();
		}
	}
	
	public static Boolean getSound(Player p) {
		if(ifExist(p)) {
			return cfg.getBoolean("Sound."+p.getUniqueId());
		}else {
			return null;
		}
	}
	
	public static void setSound(Player p, Boolean b) {
		if(ifExist(p)) {
			// Both sides come from autoboxing, which returns the cached Boolean.TRUE or FALSE, so
			// == matches equal values here.
			if(b == getSound(p)) {
				if(b == false) {
					p.sendMessage("§0[§6CookieClicker§0] §7>> §cDu hast deine Sounds bereits ausgestellt!");
					return;
				}else if(b == true) {
					p.sendMessage("§0[§6CookieClicker§0] §7>> §cDeine Sounds sind bereits an!");
					return;
				}
			}
			
			// Both branches store the same way and differ only in the confirmation text.
			if(b == true) {
				cfg.set("Sound."+p.getUniqueId(), b);
				savecfg();
				p.sendMessage("§0[§6CookieClicker§0] §7>> §6Du hast deine Sounds auf§a AN §6gestellt.");
			}else {
				cfg.set("Sound."+p.getUniqueId(), b);
				savecfg();
				p.sendMessage("§0[§6CookieClicker§0] §7>> §6Du hast deine Sounds auf§c AUS §6gestellt.");
			}
			
		}
	}
	
}
