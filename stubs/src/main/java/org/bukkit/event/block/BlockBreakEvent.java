// Stand-in for the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	/**
	 * Takes the player first, unlike Bukkit's block-then-player order.
	 */
	public BlockBreakEvent(Player player, Block block) {
		super(player, block);
	}
}
