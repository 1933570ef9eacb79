// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	private final String name;
	
	PlayerConnection(String name) {
		this.name = name;
	}
	
	public void sendPacket(PacketPlayOutChat packet) {
		// Prints the text instead of sending the packet to the client.
		System.out.println("["+name+(packet.position == 2 ? " actionbar] " : "] ")+packet.component.text);
	}
}
