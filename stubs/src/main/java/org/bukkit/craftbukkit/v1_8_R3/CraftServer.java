// Stand-in for the Minecraft server: its console loads the plug-in and runs typed lines as players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final JavaPlugin plugin;
	
	/**
	 * Reads plugin.yml from the classpath and enables its main class at once; the real server
	 * loads plug-ins from jar files.
	 */
	public CraftServer() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}
	
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Runs one typed line as an event or command: join, quit, op, "setblock x y z MATERIAL
	 * [world]", a console slash command, or "<player>" followed by a slash command, left, right,
	 * hold, place, break or drop; the real server gets player actions from clients.
	 */
	public void line(String line) throws Exception {
		String[] w = line.trim().split(" +");
		if(w[0].startsWith("/")) {
			command(console, w, 0);
		}else if(w[0].equals("join")) {
			CraftPlayer p = new CraftPlayer(w[1], getWorld("world"));
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		}else if(w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[1])));
		}else if(w[0].equals("op")) {
			players.get(w[1]).op = true;
		}else if(w[0].equals("setblock")) {
			block(w, 1).setType(Material.valueOf(w[4].toUpperCase()));
		}else {
			CraftPlayer p = players.get(w[0]);
			PlayerInventory inventory = p.getInventory();
			if(w[1].startsWith("/")) {
				command(p, w, 1);
			}else if(w[1].equals("left") || w[1].equals("right")) {
				Action action = Action.valueOf(w[1].toUpperCase()+(w.length > 2 ? "_CLICK_BLOCK" : "_CLICK_AIR"));
				pluginManager.callEvent(new PlayerInteractEvent(p, action, w.length > 2 ? block(w, 2) : null));
			}else if(w[1].equals("hold")) {
				inventory.held = Integer.parseInt(w[2]);
			}else if(w[1].equals("place")) {
				// Sets the block before firing the event and restores the old type if it is
				// cancelled.
				Block b = block(w, 2);
				Material old = b.getType();
				b.setType(p.getItemInHand().getType());
				if(pluginManager.callEvent(new BlockPlaceEvent(p, b)).isCancelled()) {
					b.setType(old);
				}
			}else if(w[1].equals("break")) {
				Block b = block(w, 2);
				if(!pluginManager.callEvent(new BlockBreakEvent(p, b)).isCancelled()) {
					b.setType(Material.AIR);
				}
			}else if(w[1].equals("drop")) {
				if(!pluginManager.callEvent(new PlayerDropItemEvent(p)).isCancelled()) {
					inventory.setItem(inventory.held, null);
				}
			}else {
				throw new IllegalArgumentException("Unknown line: "+line);
			}
		}
	}
	
	private Block block(String[] w, int i) {
		World world = getWorld(w.length > 5 ? w[5] : "world");
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}
	
	private void command(CommandSender sender, String[] w, int i) {
		String label = w[i].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command.");
		}else {
			command.execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
		}
	}
	
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if(!line.trim().isEmpty()) {
					server.line(line);
				}
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}
}
