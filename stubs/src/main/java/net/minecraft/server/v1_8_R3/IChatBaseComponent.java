// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {
	final String text;
	
	IChatBaseComponent(String text) {
		this.text = text;
	}
	
	public static class ChatSerializer {
		/**
		 * Keeps only the top-level text, dropping the styles and extras the server keeps.
		 */
		public static IChatBaseComponent a(String json) {
			Map<String, Object> component = new Yaml().load(json);
			return new IChatBaseComponent((String) component.get("text"));
		}
	}
}
