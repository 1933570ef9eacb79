/*
 * Drives the cookie plug-in end to end: each test feeds console lines to a CraftServer and checks
 * what is printed to standard output, along with the YAML in the player file (FileManager) and the
 * block file (FileManager2). start deletes both files, sends System.out into the shared buffer and
 * calls restart. restart reloads both static cfg fields and then builds the server, whose
 * constructor enables the plug-in. run empties the buffer first, so a test that checks output from
 * restart or cookieBlock reads the buffer directly instead. Plug-in state sits in static fields
 * such as FileManager.cfg and Main.main, so these steps must run in this order.
 */
package me.fenravia.spigotmc.cookieclicker.de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plug-in in the stand-in server, fed the console's lines, from empty YAML files.
 */
public class CookieClickerTest {
	/**
	 * Player ids are nameUUIDFromBytes of the bare name, so this is the key Alex gets in the YAML.
	 */
	static final String ALEX = UUID.nameUUIDFromBytes("Alex".getBytes()).toString();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	CraftServer server;
	
	@Before
	public void start() throws Exception {
		// Every test starts with no files, and a missing file loads as an empty configuration.
		FileManager.file.delete();
		FileManager2.file.delete();
		// UTF-8 keeps the § colour codes intact, and autoflush keeps the buffer current when run
		// reads it.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		restart();
	}
	
	void restart() throws Exception {
		// The static cfg fields are reloaded from disk before the new server enables the plug-in,
		// so it sees only what was saved, not values left in memory.
		FileManager.cfg = YamlConfiguration.loadConfiguration(FileManager.file);
		FileManager2.cfg = YamlConfiguration.loadConfiguration(FileManager2.file);
		server = new CraftServer();
	}
	
	/**
	 * Lines run in order, and an exception from one line stops the rest.
	 */
	String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}
	
	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
	
	static void has(String printed, String... parts) {
		for(String part : parts) {
			// The whole printed text is the failure message, so a failed check shows everything
			// that was printed.
			assertTrue(printed, printed.contains(part));
		}
	}
	
	/** Admin makes the STONE at world 1 2 3 the cookie block and leaves edit mode. */
	void cookieBlock() throws Exception {
		// Slot 0 holds the tool, so left-clicking 1 2 3 picks that block and turns it into
		// GOLD_BLOCK; slot 8 holds the barrier, and right-clicking air with it leaves edit mode.
		run("setblock 1 2 3 STONE", "join Admin", "op Admin", "Admin /coed", "Admin left 1 2 3", "Admin hold 8", "Admin right");
	}
	
	@Test
	public void startWritesMissingDefaultsAndRegisters() throws Exception {
		// Only BlockX is present, so the plug-in must add the other defaults and keep the 5.
		Files.write(FileManager2.file.toPath(), "BlockX: 5\n".getBytes());
		restart();
		has(out.toString("UTF-8"), "Cookie Clicker by cookiedev for SpigotMC");
		has(read(FileManager2.file), "BlockX: 5", "BlockY: 0", "BlockZ: 0", "BlockWorld: world", "OLD-BLOCK: 'NO'");
		assertEquals(5, (int) Main.main.BlockX);
		// Alex has not clicked yet and has no count, so the message shows null.
		has(run("join Alex", "Alex /cookies"), "[Alex] §0[§6CookieClicker§0] §7>> §6Deine Cookies: §bnull");
		has(read(FileManager.file), ALEX+": true");
	}
	
	@Test
	public void cookiesAnswersPlayersOnly() throws Exception {
		cookieBlock();
		// The mixed-case label still finds the command, because commands are looked up
		// lower-cased.
		has(run("join Alex", "Alex left 1 2 3", "Alex /Cookies"), "[Alex] §0[§6CookieClicker§0] §7>> §6Deine Cookies: §b1");
		assertEquals("[Alex] §0[§6CookieClicker§0] §7>> §6Deine Cookies: §b1\n", run("Alex /cookies"));
		// From the console the command prints nothing at all, not even the usage line printed when
		// a command returns false.
		assertEquals("", run("/cookies"));
	}
	
	@Test
	public void coedGivesToolsToOneEditor() throws Exception {
		run("join Alex", "op Alex", "join Bob", "op Bob", "join Carl");
		// Neither an extra argument nor the console gets an answer, and neither enters edit mode.
		assertEquals("", run("Alex /coed x", "/coed"));
		has(run("Alex /coed"), "[Alex slot 0] 1 BLAZE_ROD:14 §6Werkzeug [Werkzeug zum setzen deines CookieClicker Blocks] {DURABILITY=1} [HIDE_ENCHANTS]",
				"[Alex slot 8] 1 BARRIER:0 §cVerlassen [CookieClicker Block set Mode verlassen!] {} []", "[Alex] §6Du hast den Edit-Mode betreten!");
		has(run("Alex /coed"), "[Alex] §cDu bist gerade im Edit-Mode!");
		has(run("Bob /coed"), "[Bob] §cJemand ist gerade im Edit-Mode!");
		has(run("Carl /coed"), "[Carl] §0[§6CookieClicker§0] §7>> §cDafür hast du nicht genügend rechte!");
	}
	
	@Test
	public void editorSetsCookieBlock() throws Exception {
		cookieBlock();
		// run cleared the buffer before cookieBlock's lines, so the buffer still holds their
		// output; the replaced STONE is what is saved as OLD-BLOCK.
		has(out.toString("UTF-8"), "[block] world 1 2 3 GOLD_BLOCK", "[Admin effect] MOBSPAWNER_FLAMES world 1 2 3",
				"[Admin] §6Du hast den Cookieblock gesetzt!", "[Admin sound] LEVEL_UP");
		has(read(FileManager2.file), "BlockX: 1", "BlockY: 2", "BlockZ: 3", "BlockWorld: world", "OLD-BLOCK: STONE");
	}
	
	@Test
	public void movingCookieBlockRestoresOldMaterial() throws Exception {
		cookieBlock();
		run("setblock 4 5 6 GOLD_BLOCK", "Admin /coed", "Admin hold 0");
		// Right-clicking 4 5 6 with the tool puts STONE back at 1 2 3 and saves GOLD_BLOCK as the
		// old block, but 4 5 6 itself is not set.
		String printed = run("Admin right 4 5 6");
		has(printed, "[block] world 1 2 3 STONE", "gesetzt");
		assertFalse(printed, printed.contains("4 5 6"));
		has(read(FileManager2.file), "OLD-BLOCK: GOLD_BLOCK");
		// A sixth word names the world: 4 5 6 gets its saved GOLD_BLOCK back, and the AIR that was
		// at nether 7 8 9 is saved.
		has(run("Admin left 7 8 9 nether"), "[block] world 4 5 6 GOLD_BLOCK", "[block] nether 7 8 9 GOLD_BLOCK");
		has(read(FileManager2.file), "BlockWorld: nether", "OLD-BLOCK: AIR");
	}
	
	@Test
	public void clickOnCookieBlockCountsCookie() throws Exception {
		cookieBlock();
		has(run("join Alex", "Alex left 1 2 3", "Alex right 1 2 3"), "[Alex actionbar] §6Deine Cookies: §b1", "[Alex sound] ORB_PICKUP",
				"[cancelled] PlayerInteractEvent", "[Alex actionbar] §6Deine Cookies: §b2");
		// The stored world name is matched without regard to case, so WORLD still matches world.
		FileManager2.setBlock(1, 2, 3, "WORLD");
		has(run("Alex left 1 2 3"), "§b3");
	}
	
	@Test
	public void clicksBesideCookieBlockCountNothing() throws Exception {
		cookieBlock();
		run("join Alex", "setblock 1 2 4 GOLD_BLOCK", "setblock 1 2 3 GOLD_BLOCK nether", "Admin /coed");
		// Gold is at world 1 2 3, but a click while someone is editing counts nothing.
		assertEquals("", run("Alex left 1 2 3"));
		// Admin still holds slot 8, the barrier, so right leaves edit mode.
		run("Admin right", "setblock 1 2 3 DIRT");
		// Nothing counts: a gold block beside the spot, the right spot in another world, or the
		// right spot once it is no longer gold.
		assertEquals("", run("Alex left 1 2 4", "Alex right 1 2 3 nether", "Alex left 1 2 3"));
		has(run("Alex /cookies"), "§bnull");
	}
	
	@Test
	public void csoundSwitchesSounds() throws Exception {
		cookieBlock();
		run("join Alex", "Alex left 1 2 3");
		has(run("Alex /csound"), "[Alex] §0[§6CookieClicker§0] §7>> §6Deine Sounds sind: §aAN");
		has(run("Alex /csound AUS"), "[Alex] §0[§6CookieClicker§0] §7>> §6Du hast deine Sounds auf§c AUS §6gestellt.");
		// With sounds off a click plays no sound.
		assertFalse(run("Alex left 1 2 3").contains("sound]"));
		has(run("Alex /csound"), "§6Deine Sounds sind: §cAUS");
		has(run("Alex /csound An"), "§6Du hast deine Sounds auf§a AN §6gestellt.");
	}
	
	@Test
	public void csoundNoticesAndErrors() throws Exception {
		cookieBlock();
		run("join Alex", "Alex left 1 2 3");
		has(run("Alex /csound an"), "[Alex] §0[§6CookieClicker§0] §7>> §cDeine Sounds sind bereits an!");
		run("Alex /csound aus");
		has(run("Alex /csound aus"), "§cDu hast deine Sounds bereits ausgestellt!");
		String error = "[Alex] §0[§6CookieClicker§0] §7>> §cBitte gebe nur §aAN §coder §4AUS §can!";
		has(run("Alex /csound ja"), error);
		// Two arguments give the same error as a wrong word.
		has(run("Alex /csound an aus"), error);
	}
	
	@Test
	public void csoundWithoutCookieEntryDoesNothing() throws Exception {
		// Alex never clicked and has no cookie entry, so /csound stays silent and the sound entry
		// stays true.
		assertEquals("", run("join Alex", "Alex /csound", "Alex /csound aus"));
		has(read(FileManager.file), ALEX+": true");
	}
	
	@Test
	public void barrierLeavesEditMode() throws Exception {
		run("join Admin", "op Admin", "join Bob", "op Bob", "Admin /coed", "Admin hold 8");
		has(run("Admin left"), "[Admin inventory cleared]", "[Admin] §6Du hast den Edit-Mode verlassen!");
		run("Bob /coed", "Bob hold 8");
		// Placing the barrier also leaves edit mode; the block placed at 1 2 3 goes back to AIR
		// because the event is cancelled.
		has(run("Bob place 1 2 3"), "[Bob] §6Du hast den Edit-Mode verlassen!", "[block] world 1 2 3 AIR");
		has(run("Admin /coed"), "betreten");
	}
	
	@Test
	public void editorCannotDrop() throws Exception {
		run("join Admin", "op Admin", "join Bob", "Admin /coed");
		has(run("Admin drop"), "[cancelled] PlayerDropItemEvent");
		// Bob is not editing, so the drop goes through and his held slot is emptied.
		has(run("Bob drop"), "[Bob slot 0] null");
	}
	
	@Test
	public void quitFreesEditMode() throws Exception {
		run("join Admin", "op Admin", "join Bob", "op Bob", "Admin /coed", "quit Admin");
		// Quitting frees edit mode for another op.
		has(run("Bob /coed"), "betreten");
	}
	
	@Test
	public void cookieBlockCannotBeBroken() throws Exception {
		cookieBlock();
		run("join Alex", "setblock 5 5 5 STONE", "setblock 6 6 6 STONE");
		has(run("Alex break 1 2 3"), "[cancelled] BlockBreakEvent");
		has(run("Alex break 5 5 5"), "[block] world 5 5 5 AIR");
		run("Admin /coed");
		// While someone edits, every block break is cancelled, not only the cookie block.
		has(run("Admin break 6 6 6"), "[cancelled] BlockBreakEvent");
	}
	
	@Test
	public void joinAddsMissingSoundEntry() throws Exception {
		// A Cookies entry without a Sound entry, so joining must add Sound true for Alex.
		Files.write(FileManager.file.toPath(), ("Cookies:\n  "+ALEX+": 5\n").getBytes());
		restart();
		run("join Alex");
		has(read(FileManager.file), "Sound:\n  "+ALEX+": true");
	}
	
	@Test
	public void stateSurvivesRestart() throws Exception {
		cookieBlock();
		run("join Alex", "Alex left 1 2 3", "Alex /csound aus");
		// onDisable is called by hand so that whatever it writes is on disk before restart reads
		// the files.
		Main.main.onDisable();
		restart();
		// The new server's worlds start empty, so the gold block has to be put back.
		run("join Alex", "setblock 1 2 3 GOLD_BLOCK");
		String printed = run("Alex left 1 2 3");
		has(printed, "§b2");
		assertFalse(printed, printed.contains("sound]"));
		run("join Admin", "op Admin", "Admin /coed");
		// The STONE saved as OLD-BLOCK returns when the block is moved after the restart.
		has(run("Admin left 9 9 9"), "[block] world 1 2 3 STONE");
	}
	
	@Test
	public void itemsHaveOneLoreLineAndHiddenGlow() {
		// ItemStack prints its amount, type and data, then the name, lore, enchantments and flags.
		assertEquals("3 STONE:0 §aA [a] {} []", Items.createItem("§aA", Material.STONE, "a", 3).toString());
		assertEquals("2 BLAZE_ROD:14 D [d] {DURABILITY=1} [HIDE_ENCHANTS]", Items.createDurabilityItem("D", Material.BLAZE_ROD, "d", 2).toString());
		assertEquals("1 DIRT:0 K [k] {KNOCKBACK=1} [HIDE_ENCHANTS]", Items.createKnockbackItem("K", Material.DIRT, "k", 1).toString());
	}
}
