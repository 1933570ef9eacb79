// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

/**
 * Only stores its arguments and has no serialization, unlike the server packet.
 */
public class PacketPlayOutChat {
	final IChatBaseComponent component;
	final byte position;
	
	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		this.component = component;
		this.position = position;
	}
}
