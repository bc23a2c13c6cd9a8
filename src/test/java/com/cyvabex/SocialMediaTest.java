/*
 * Drives the SocialMedia plug-in through a StandInServer, feeding it input lines and checking
 * three things: the captured output, the static link maps of SocialMediaHandler, and the
 * config.yml that saved reads back from disk. Each test gets a new server, enabled from the test
 * class path with a fresh temporary data folder. The link maps are static, so enable empties them
 * before every test. The output comes through a redirected System.out, and run returns only what
 * one batch of lines produced.
 */
package com.cyvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvabex.commands.SocialMediaCommands;
import com.cyvabex.config.ConfigManager;
import com.cyvabex.socialmedia.SocialMediaHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Enables the plug-in as the stand-in server does and plays what players type, reading what they
 * are shown and the data folder's config.yml.
 */
class SocialMediaTest {

	/**
	 * This is the same name-based UUID that StandInServer.handle gives a player who joins as
	 * Steve, so it matches the keys the plug-in writes under each network section.
	 */
	private static final String STEVE = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)).toString();

	// Menu slot 1 to 7: the shown name, the config section, a valid link, the texture field.
	private static final String[][] NETWORKS = {
			{"§cYouTube", "Youtube", "https://www.youtube.com/c/steve", "youtubeHeadID"},
			{"§7Facebook", "Facebook", "https://www.facebook.com/steve", "facebookID"},
			{"§dInstagram", "Instagram", "https://www.instagram.com/steve", "instagramID"},
			{"§3Mixer", "Mixer", "https://mixer.com/steve", "mixerID"},
			{"§bTwitter", "Twitter", "https://twitter.com/steve", "twitterID"},
			{"§eSnapChat", "SnapChat", "steve_snaps", "snapChatID"},
			{"§5Twitch", "Twitch", "https://www.twitch.tv/steve", "twitchID"}};

	/**
	 * JUnit makes a new empty folder for each test, and the plug-in keeps its files in its
	 * SocialMedia subfolder, which is where saved reads.
	 */
	@TempDir
	File folder;
	/**
	 * Collects both the server's output and whatever is printed to System.out, because enable
	 * points both at this stream.
	 */
	private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	private StandInServer server;

	@BeforeEach
	void enable() throws Exception {
		// The maps come from static getters, so they are emptied here rather than left to a new
		// server to reset.
		for(Map<String, String> links : maps())links.clear();
		// Autoflush makes each println reach shown at once. System.out is redirected too because
		// the command's console branch prints there, which infoListsAnOnlinePlayersLinks expects
		// with no [console] prefix.
		PrintStream out = new PrintStream(shown, true, "UTF-8");
		System.setOut(out);
		// The constructor also installs this server in Bukkit, so each test's Bukkit calls reach
		// the new one.
		server = new StandInServer(out);
		server.enable(getClass().getClassLoader(), folder);
	}

	@AfterEach
	void restoreOut(){
		System.setOut(systemOut);
	}

	/**
	 * Kept in the order of NETWORKS, so maps().get(i) is the map for NETWORKS[i].
	 */
	private static List<Map<String, String>> maps(){
		return Arrays.asList(SocialMediaHandler.getYoutube(), SocialMediaHandler.getFacebook(), SocialMediaHandler.getInstagram(),
				SocialMediaHandler.getMixer(), SocialMediaHandler.getTwitter(), SocialMediaHandler.getSnapchat(), SocialMediaHandler.getTwitch());
	}

	private String run(String... lines) throws Exception {
		// Only this call's output is returned, and it includes output from tasks queued along the
		// way, since handle runs them after each line.
		shown.reset();
		for(String line : lines)server.handle(line);
		return shown.toString("UTF-8");
	}

	private String saved(String path) throws Exception {
		// A new config read from disk shows what the plug-in has saved, not what it holds in
		// memory; with no file yet, every path gives null.
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "SocialMedia/config.yml"));
		return config.getString(path);
	}

	@Test
	void enablingLoadsTheLinksAndDisablingSavesThem() throws Exception {
		// Stopped before the file is written, because disabling saves the config and would
		// otherwise replace the written file.
		server.stop();
		StringBuilder yaml = new StringBuilder();
		for(String[] network : NETWORKS)yaml.append(network[1]).append(":\n  ").append(STEVE).append(": ").append(network[2]).append('\n');
		Files.write(new File(folder, "SocialMedia/config.yml").toPath(), yaml.toString().getBytes(StandardCharsets.UTF_8));
		// Running the @BeforeEach step again empties the maps and enables a new server on the
		// written file, so the asserted links can only come from loading it.
		enable();
		for(int i = 0; i < NETWORKS.length; i++)assertEquals(NETWORKS[i][2], maps().get(i).get(STEVE));
		assertTrue(run("join Steve", "Steve: /socialmedia Steve").contains("[Steve] §eSteve Social Media Info:"));

		// Changed after loading, so the saved value shows that disabling writes the current map
		// rather than the loaded file.
		SocialMediaHandler.linkTwitch(STEVE, "https://www.twitch.tv/other");
		server.stop();
		assertEquals("https://www.twitch.tv/other", saved("Twitch." + STEVE));
	}

	@Test
	void menuShowsTheSevenSkullsWithTheLinks() throws Exception {
		for(int i = 0; i < NETWORKS.length; i++)maps().get(i).put(STEVE, NETWORKS[i][2]);
		// lines[0] is the join message and lines[1] the opening, then openInventory prints one
		// line per filled slot, so the count proves exactly seven items.
		String[] lines = run("join Steve", "Steve: /socialmedia menu").split("\n");
		assertEquals("[Steve] opens \"§7Social Media Menu\"", lines[1]);
		assertEquals(2 + NETWORKS.length, lines.length);
		for(int i = 0; i < NETWORKS.length; i++){
			// The expected texture is read from the private field of a new SocialMediaCommands, so
			// the test does not repeat its values.
			Field texture = SocialMediaCommands.class.getDeclaredField(NETWORKS[i][3]);
			texture.setAccessible(true);
			String line = lines[2 + i];
			// The item prints as type, data value, name and then the lore list, which must start
			// with the left-click hint and end with the link.
			assertTrue(line.startsWith("[Steve]   slot " + (i + 1) + ": SKULL_ITEM:3 " + NETWORKS[i][0] + " [§eLeft Click To Link"), line);
			assertTrue(line.endsWith(NETWORKS[i][2] + "] texture " + texture.get(new SocialMediaCommands())), line);
		}
	}

	@Test
	void infoListsAnOnlinePlayersLinks() throws Exception {
		SocialMediaHandler.linkMixer(STEVE, "https://mixer.com/steve");
		String info = run("join Steve", "join Alex", "Alex: /socialmedia steve");
		assertTrue(info.contains("[Alex] §eSteve Social Media Info:\n"));
		assertTrue(info.contains("[Alex] §3Mixer: §fhttps://mixer.com/steve\n"));
		// Splitting on the prefix and subtracting one counts Alex's lines: the header plus one per
		// network, linked or not, makes 8.
		assertEquals(8, info.split("\\[Alex\\]").length - 1);
		assertEquals("[Alex] §cInvalid Syntax\n", run("Alex: /socialmedia"));
		assertEquals("[Alex] §cThat Player is null!\n", run("Alex: /socialmedia Herobrine"));
		// No [console] line appears here, because the text goes straight to the redirected
		// System.out without a line break.
		assertEquals("Youre not a player >:(", run("/socialmedia Steve"));
	}

	@Test
	void clicksAreCancelledInTheMenuOnly() throws Exception {
		// Slot 0 of the menu is empty, so the cancel depends on the open inventory being the menu,
		// not on the item.
		assertTrue(run("join Steve", "Steve: /socialmedia menu", "Steve click 0 left").endsWith("[Steve] click cancelled\n"));
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		// This head has no meta and so no display name; in a plain chest the click is not
		// cancelled and the server takes the item.
		chest.setItem(1, new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
		Bukkit.getPlayer("Steve").openInventory(chest);
		assertTrue(run("Steve click 1 left").contains("[Steve] takes SKULL_ITEM:3 out of slot 1"));
	}

	@Test
	void leftClickLinksEachNetwork() throws Exception {
		run("join Steve");
		for(int i = 0; i < NETWORKS.length; i++){
			String slot = "Steve click " + (i + 1) + " left";
			String prompt = run("Steve: /socialmedia menu", slot);
			assertTrue(prompt.contains(" In Chat!\n") && prompt.contains("[Steve] title §aLink Your "), prompt);
			// While the plug-in waits for a link, commands are cancelled with this hint.
			String blocked = run("Steve: /socialmedia menu");
			assertEquals("[Steve] §cIf you want to exit this mode type a random character or link your account!\n", blocked, NETWORKS[i][1]);

			String linked = run("Steve: " + NETWORKS[i][2]);
			// The accepted link is cancelled as chat, so no one sees it as a message.
			assertTrue(linked.contains(" has been linked!") && !linked.contains("<Steve>"), linked);
			assertEquals(NETWORKS[i][2], maps().get(i).get(STEVE));
			assertEquals(NETWORKS[i][2], saved(NETWORKS[i][1] + "." + STEVE));
			// SnapChat takes any text as a user name.
			if(NETWORKS[i][1].equals("SnapChat"))continue;
			run("Steve: /socialmedia menu", slot);
			assertTrue(run("Steve: hello").contains("[Steve] §cInvalid Link!\n"), NETWORKS[i][1]);
			// The refusal ends link mode, so the same text now goes through as normal chat.
			assertTrue(run("Steve: hello").contains("[Steve] <Steve> hello\n"));
		}
	}

	@Test
	void rightClickClearsTheLink() throws Exception {
		run("join Steve", "Steve: /socialmedia menu", "Steve click 2 left", "Steve: https://www.facebook.com/steve");
		assertTrue(run("Steve: /socialmedia menu", "Steve click 2 right").contains("[Steve] §aYour Facebook Link Has Been Set To 'null'!\n"));
		// Clearing saves two spaces, not null or an empty string.
		assertEquals("  ", saved("Facebook." + STEVE));
		// The listener drops the map entry; closing the menu then lets Update load the blank value back.
		assertEquals("  ", SocialMediaHandler.getFacebook().get(STEVE));
	}

	@Test
	void quittingEndsLinkMode() throws Exception {
		// Steve quits while in link mode; after he joins again, the link is plain chat and nothing
		// gets linked.
		String chat = run("join Steve", "Steve: /socialmedia menu", "Steve click 1 left", "quit Steve", "join Steve", "Steve: https://www.youtube.com/c/steve");
		assertTrue(chat.endsWith("[Steve] <Steve> https://www.youtube.com/c/steve\n"), chat);
		assertNull(SocialMediaHandler.getYoutube().get(STEVE));
	}

	@Test
	void updateLoadsTheConfigOnCloseChatAndMove() throws Exception {
		run("join Steve", "Steve: /socialmedia menu");
		String[] triggers = {"Steve close", "Steve: hi", "Steve move"};
		for(String trigger : triggers){
			// This is set only in the in-memory config, and each trigger's distinct value shows
			// that this trigger alone copied it into the map.
			ConfigManager.getInstance().setPath("Mixer." + STEVE, trigger);
			run(trigger);
			assertEquals(trigger, SocialMediaHandler.getMixer().get(STEVE));
		}
	}

	@Test
	void isValidNeedsAScheme(){
		assertTrue(SocialMediaHandler.isValid("https://www.youtube.com/c/steve"));
		assertFalse(SocialMediaHandler.isValid("youtube.com/c/steve"));
	}

	@Test
	void linkModeRefusesAnyOtherMessage() throws Exception {
		run("join Steve");
		for(int i = 0; i < NETWORKS.length; i++){
			// SnapChat takes any text as a user name.
			if(NETWORKS[i][1].equals("SnapChat"))continue;
			// Another site's link, and the network's own link in a sentence, which does not parse.
			String[] messages = {"https://example.com/steve", "see " + NETWORKS[i][2].replace("www.", "")};
			for(String message : messages){
				run("Steve: /socialmedia menu", "Steve click " + (i + 1) + " left");
				// The chat handlers run off the main thread, where callEvent throws for a close
				// event before anything is printed, so the expected close must come from work run
				// on the main thread.
				Bukkit.getPlayer("Steve").openInventory(Bukkit.createInventory(null, 9, "Chest"));
				String refused = run("Steve: " + message);
				assertTrue(refused.contains("[Steve] §cInvalid Link!\n") && refused.contains("[Steve] closes the inventory\n") && !refused.contains("<Steve>"), refused);
			}
			// Neither refused message linked anything.
			assertNull(maps().get(i).get(STEVE));
		}
	}

}
