/*
 * Plugin entry point and holder of the shared state: the edit-mode lock and the cached cookie
 * block location. onEnable publishes the instance before anything reads it, prepares both files,
 * and wires up the commands and the listener. Actionbar sends text above the hotbar through the
 * server's 1.8 packet classes.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * The static instance lets the other classes reach the shared fields.
	 */
	static Main main;
	//Der jenige der im Edit Mode ist
	Player editor;
	//Ob jemand im Edit Mode ist
	Boolean someone = false;
	//Die Koordinaten und die Welt des Klotzes
	Integer BlockX, BlockY, BlockZ;
	String Blockworld;
	String OLD;
	
	public void onEnable() {
		// This must come before FileManager2.get(), which writes into main.
		main = this;
		System.out.println("Cookie Clicker by cookiedev for SpigotMC");
		FileManager.register();
		FileManager2.register();
		FileManager2.get();
		
		//registrieren
		getCommand("coed").setExecutor(new Commands());
		// Each command gets its own Commands instance. Commands has no fields, so they all behave
		// the same.
		getCommand("cookies").setExecutor(new Commands());
		getCommand("csound").setExecutor(new Commands());
		getServer().getPluginManager().registerEvents(new ListenerClass(), this);
		
		// This second call reloads the same values, since nothing changes the file in between.
		FileManager2.get();
		
	}
	public void onDisable() {
	}
	
	/**
	 * The warning is suppressed because the static method a is reached through an instance.
	 */
	@SuppressWarnings("static-access")
	public void Actionbar(Player p, String msg) {
		//Nachricht als Actionbar-Paket (Typ 2) senden
        CraftPlayer pl = (CraftPlayer) p;
        // msg is placed inside a JSON text component as the value of "text".
        IChatBaseComponent icbc = new IChatBaseComponent.ChatSerializer().a("{\"text\": \"" +msg + "\"}");
        PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte)2);
        pl.getHandle().playerConnection.sendPacket(bar);
	}
}
