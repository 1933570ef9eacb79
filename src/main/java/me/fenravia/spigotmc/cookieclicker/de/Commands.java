/*
 * Handles three player commands. /cookies shows the stored cookie count from FileManager. /CoEd
 * claims the single edit-mode slot in Main and hands the sender the tool and exit items that
 * ListenerClass reacts to. /csound reports or changes the sound setting. Senders that are not
 * players get no reply.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Names are compared ignoring case, so one executor class can serve all three commands
		// registered in Main.
		if(command.getName().equalsIgnoreCase("cookies")) {
			if(sender instanceof Player) {
				sender.sendMessage("§0[§6CookieClicker§0] §7>> §6Deine Cookies: §b"+FileManager.getCookies((Player) sender));
			}
		}else if(command.getName().equalsIgnoreCase("CoEd")) {
			if(sender instanceof Player) {
				if(sender.hasPermission("Cookies.set")) {
					// With any arguments, /CoEd does nothing and sends no message.
					if(args.length == 0) {
						// The someone flag plus the editor reference act as a one-holder lock.
						// ListenerClass clears both when the editor uses or places the barrier or
						// quits.
						if(!Main.main.someone) {
							Main.main.someone = true;
							Main.main.editor = (Player) sender;
							((Player) sender).getInventory().setItem(0, Items.createDurabilityItem("§6Werkzeug", Material.BLAZE_ROD, "Werkzeug zum setzen deines CookieClicker Blocks", 1));
							((Player) sender).getInventory().setItem(8, Items.createItem("§cVerlassen", Material.BARRIER, "CookieClicker Block set Mode verlassen!", 1));
							sender.sendMessage("§6Du hast den Edit-Mode betreten!");
						}else {
							// This is a reference comparison, which works because the server keeps
							// one Player object per online player.
							if(Main.main.editor == sender) {
								sender.sendMessage("§cDu bist gerade im Edit-Mode!");
							}else {
								sender.sendMessage("§cJemand ist gerade im Edit-Mode!");
							}
						}
					}
				}else {
					sender.sendMessage("§0[§6CookieClicker§0] §7>> §cDafür hast du nicht genügend rechte!");
				}
			}
		}else if(command.getName().equalsIgnoreCase("csound")) {
			if(sender instanceof Player) {
				if(args.length == 0) {
					// Players without a Cookies entry get no output, because getSound and setSound
					// both check that entry and not the Sound entry.
					if(FileManager.ifExist((Player) sender)) {
						if(FileManager.getSound((Player) sender)) {
							sender.sendMessage("§0[§6CookieClicker§0] §7>> §6Deine Sounds sind: §aAN");
						}else {
							sender.sendMessage("§0[§6CookieClicker§0] §7>> §6Deine Sounds sind: §cAUS");
						}
					}
				}else if(args.length == 1) {
					// A successful change is confirmed by setSound itself.
					if(args[0].equalsIgnoreCase("an")) {
						FileManager.setSound((Player) sender, true);
					}else if(args[0].equalsIgnoreCase("aus")) {
						FileManager.setSound((Player) sender, false);
					}else {
						sender.sendMessage("§0[§6CookieClicker§0] §7>> §cBitte gebe nur §aAN §coder §4AUS §can!");
					}
				}else {
					sender.sendMessage("§0[§6CookieClicker§0] §7>> §cBitte gebe nur §aAN §coder §4AUS §can!");
				}
			}
		}
		
		// Returning true for every path means Bukkit never prints the command's usage text.
		return true;
	}

}
