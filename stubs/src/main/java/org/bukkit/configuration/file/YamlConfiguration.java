// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try(Reader in = new FileReader(file)) {
			Map<String, Object> root = new Yaml().load(in);
			if(root != null) {
				cfg.root = root;
			}
		}catch(IOException ex) {
			// A missing file gives an empty configuration.
		}
		return cfg;
	}
}
