/*
 * Persists the single cookie block's coordinates and world name, plus the material it replaced, in
 * blockstats.yml. get() copies these into Main.main's fields, which ListenerClass reads on every
 * click. The setters save and then call get() so those fields stay in step. Main.main must be
 * assigned before get() runs.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager2 {
	public static File file = new File("plugins/CookieClicker/blockstats.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void register() {
		cfg.options().copyDefaults(true);
		
		// Defaults place the block at 0,0,0 in "world". OLD-BLOCK "NO" tells ListenerClass there
		// is no replaced block to restore. copyDefaults makes save write these values into the
		// file.
		cfg.addDefault("BlockX", 0);
		cfg.addDefault("BlockY", 0);
		cfg.addDefault("BlockZ", 0);
		cfg.addDefault("BlockWorld", "world");
		cfg.addDefault("OLD-BLOCK", "NO");
		savecfg();
	}
	
	public static void setBlock(Integer x, Integer y, Integer z, String w) {
		cfg.set("BlockX", x);
		cfg.set("BlockY", y);
		cfg.set("BlockZ", z);
		cfg.set("BlockWorld", w);
		savecfg();
		get();
	}
	
	public static void get() {
		Main.main.Blockworld = cfg.getString("BlockWorld");
		Main.main.BlockX = cfg.getInt("BlockX");
		Main.main.BlockY = cfg.getInt("BlockY");
		Main.main.BlockZ = cfg.getInt("BlockZ");
		Main.main.OLD = cfg.getString("OLD-BLOCK");
	}
	
	public static void savecfg() {
		try {
			cfg.save(file);
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void setOLD(Material m) {
		// The enum name is stored so that Material.getMaterial can look it back up when restoring.
		cfg.set("OLD-BLOCK", m.toString());
		savecfg();
		get();
	}
	
	/**
	 * These getters read the configuration directly, not the cached fields in Main.
	 */
	public static Integer getX() {
		return cfg.getInt("BlockX");
	}
	
	public static Integer getY() {
		return cfg.getInt("BlockY");
	}
	
	public static Integer getZ() {
		return cfg.getInt("BlockZ");
	}
	
	public static String getWorld() {
		return cfg.getString("BlockWorld");
	}
	
	
}
