package me.fenravia.spigotmc.cookieclicker.de;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Handles the cookie block and edit mode. The edit-mode state is Main.someone plus Main.editor.
 */
public class ListenerClass implements Listener{
	@EventHandler
	public void Click(PlayerInteractEvent e) {
		//Bei click Event
		
		if(e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			//Wenn auf einen Block geklickt wurde
			if(!Main.main.someone) {
				//Wenn jemand nicht im Edit Mode ist
				if(e.getClickedBlock().getType() == Material.GOLD_BLOCK) {
					//Wenn der Spieler auf ein Goldklotz geklickt hat
					Block b = e.getClickedBlock();
					// These fields are filled by FileManager2.get in onEnable, so they are set
					// before any event arrives.
					if(b.getX() == Main.main.BlockX && b.getY() == Main.main.BlockY && b.getZ() == Main.main.BlockZ) {
						//Wenn der Spieler auf DEN Goldklotz geklickt hat
						if(b.getWorld().getName().equalsIgnoreCase(Main.main.Blockworld)) {
							//Wenn der Spieler auf den Goldklotz in der richtigen Welt geklickt hat
							if(!FileManager.ifExist(e.getPlayer())) {
								// The cookie entry must exist first because addCookie does nothing
								// without one.
								FileManager.setExist(e.getPlayer());
							}
							FileManager.addCookie(e.getPlayer());
							Main.main.Actionbar(e.getPlayer(), "§6Deine Cookies: §b"+FileManager.getCookies(e.getPlayer()));
							if(!FileManager.ifExistSound(e.getPlayer())) {
								// getSound also needs the cookie entry, and that entry was created
								// just above.
								FileManager.setExistSound(e.getPlayer());
							}
							if(FileManager.getSound(e.getPlayer())) {
								e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ORB_PICKUP, 1F, 1F);	
							}
							// The click is cancelled so it has no other effect on the block.
							e.setCancelled(true);
						}
					}
				}
			}else {
				//Wenn jemand im Edit Mode ist
				if(Main.main.someone) {
					//Wenn jemand im Edit Mode ist
					if(Main.main.editor == e.getPlayer()) {
						//Wenn derjenige der im Edit Mode ist, dieses Event ausgelöst hat
						if(e.getPlayer().getItemInHand().getType() == Material.BLAZE_ROD) {
							//Wenn die Hand einen Blazerod enthält
							Block b = e.getClickedBlock();
							
							// Restore the old block before setBlock, because setBlock overwrites
							// BlockX/Y/Z and the old position would be lost.
							if(!Main.main.OLD.equalsIgnoreCase("NO")) {
								//Alten Block an der bisherigen Stelle wiederherstellen
								Main.main.getServer().getWorld(Main.main.Blockworld).getBlockAt(Main.main.BlockX, Main.main.BlockY, Main.main.BlockZ).setType(Material.getMaterial(Main.main.OLD));
							}
							FileManager2.setBlock(b.getX(), b.getY(), b.getZ(), b.getWorld().getName());
							
							e.getPlayer().sendMessage("§6Du hast den Cookieblock gesetzt!");
							e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1F, 1F);
							System.out.println(Main.main.OLD);
							// Record the replaced material before turning the block to gold. If it
							// was already gold, GOLD_BLOCK is stored and the restore puts gold
							// back.
							if(b.getType() != Material.GOLD_BLOCK) {
								FileManager2.setOLD(b.getType());
								System.out.println(b.getType());
								b.setType(Material.GOLD_BLOCK);
								e.getPlayer().playEffect(b.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
							}else {
								FileManager2.setOLD(b.getType());
								System.out.println(b.getType());
							}
						}
					}
				}
			}
		}else if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_AIR) {
			//Wenn in die Luft geklickt wurde
			if(e.getPlayer().getInventory().getItemInHand().getType() == Material.BARRIER) {
				// Leaving edit mode clears the whole inventory, not just the two tools.
				if(Main.main.someone) {
					if(Main.main.editor == e.getPlayer()) {
						e.getPlayer().getInventory().clear();
						e.getPlayer().sendMessage("§6Du hast den Edit-Mode verlassen!");
						Main.main.someone = false;
						Main.main.editor = null;
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void Drop(PlayerDropItemEvent e) {
		//Verhindern das Items gedroppt werden im Edit Mode von Leuten die im Edit Mode sind
		if(Main.main.someone) {
			// Keeps the editor from dropping the tools.
			if(Main.main.editor == e.getPlayer()) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		//Setzten das Moderator verlassen wenn er disconectet wenn er Moderator war
		if(Main.main.someone) {
			// Frees edit mode so another player can enter.
			if(Main.main.editor == e.getPlayer()) {
				Main.main.someone = false;
				Main.main.editor = null;
			}
		}
	}

	@EventHandler
	public void onBlock(BlockPlaceEvent e) {
		//Wenn man den Edit Mode beendet indem man die Barriere setzt
		if(Main.main.someone) {
			// Placing the barrier also leaves edit mode. The event is cancelled so no barrier
			// block remains.
			if(Main.main.editor == e.getPlayer()) {
				if(e.getBlock().getType() == Material.BARRIER) {
					e.getPlayer().getInventory().clear();
					e.getPlayer().sendMessage("§6Du hast den Edit-Mode verlassen!");
					Main.main.someone = false;
					Main.main.editor = null;
					e.setCancelled(true);
				}		
			}
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		// Nobody can break the cookie block. While in edit mode, the editor cannot break any
		// block.
		if(b.getType() == Material.GOLD_BLOCK && b.getX() == Main.main.BlockX && b.getY() == Main.main.BlockY && b.getZ() == Main.main.BlockZ && b.getWorld().getName().equalsIgnoreCase(Main.main.Blockworld)) {
			e.setCancelled(true);
		}else {
			if(Main.main.someone) {
				if(Main.main.editor == e.getPlayer()) {
					e.setCancelled(true);
				}
			}		
		}
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		// Gives new players the sound default on join.
		if(!FileManager.ifExistSound(e.getPlayer())) {
			FileManager.setExistSound(e.getPlayer());
		}
	}
}
