/*
 * Handles the socialmedia command for players. With the argument menu it builds a nine-slot chest
 * menu of seven textured skulls and opens it. Each skull shows the sender's stored value for one
 * network, read from SocialMediaHandler by UUID string. With any other first argument it looks up
 * an online player by that name and sends the sender that player's seven values as chat lines. The
 * skull textures come from the string fields below, and the built menu is kept in one static
 * field.
 */
package com.cyvabex.commands;

import com.cyvabex.builders.InventoryBuilder;
import com.cyvabex.builders.SkullBuilder;
import com.cyvabex.socialmedia.SocialMediaHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * SocialMediaMain.registerCommands sets this as the executor, so Bukkit calls onCommand for the
 * socialmedia command.
 */
public class SocialMediaCommands implements CommandExecutor {
	
	/**
	 * Static, so it is shared by every instance and every player; each menu command replaces it
	 * with a freshly built inventory, so it holds only the latest menu.
	 */
	private static Inventory inventory;
	
	//YouTube
	private String youtubeHeadID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjQzNTNmZDBmODYzMTQzNTM4NzY1ODYwNzViOWJkZjBjNDg0YWFiMDMzMWI4NzJkZjExYmQ1NjRmY2IwMjllZCJ9fX0=";
	
	//Facebook
	private String facebookID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGViNDYxMjY5MDQ0NjNmMDdlY2ZjOTcyYWFhMzczNzNhMjIzNTliNWJhMjcxODIxYjY4OWNkNTM2N2Y3NTc2MiJ9fX0=";
	
	//Instagram
	private String instagramID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYWM4OGQ2MTYzZmFiZTdjNWU2MjQ1MGViMzdhMDc0ZTJlMmM4ODYxMWM5OTg1MzZkYmQ4NDI5ZmFhMDgxOTQ1MyJ9fX0=";
	
	//Mixer
	private String mixerID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGM3MmJiZDM2ZDIyMTdmYTg2ZjI2ODJlNjdkNjRhYWJhYzYxNWIyZTIwNTQxZmY0ZDcxODk5ZDQwNmViIn19fQ==";
	
	//Twitter
	private String twitterID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2M3NDVhMDZmNTM3YWVhODA1MDU1NTkxNDllYTE2YmQ0YTg0ZDQ0OTFmMTIyMjY4MThjMzg4MWMwOGU4NjBmYyJ9fX0";
	
	//SnapChat
	private String snapChatID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODczNTgyOWFkMGE4NzhmOTYwZDc5NGE2MWUzZjE3MjVmZmQxYTBkNTRmNzRjZDk0NjUyY2I2OWIyNGUzIn19fQ==";
	
	//Twitch
	private String twitchID = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDZiZTY1ZjQ0Y2QyMTAxNGM4Y2RkZDAxNThiZjc1MjI3YWRjYjFmZDE3OWY0YzFhY2QxNThjODg4NzFhMTNmIn19fQ==";
	
	/**
	 * Returns true on every path, so Bukkit never falls back to printing the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// Console and other non-player senders get a message on standard output and nothing else,
		// since both branches below need a Player to open a menu for or to message.
		if(!(sender instanceof Player)) {
			System.out.print("Youre not a player >:(");
			return true;
		}
		
		Player p = (Player) sender;
		
		// For any other command name the method does nothing and returns true.
		if(cmd.getName().equalsIgnoreCase("socialmedia")){
			
			// Without this check, args[0] below would throw ArrayIndexOutOfBoundsException for a
			// bare /socialmedia.
			if(args.length == 0) {
				p.sendMessage(ChatColor.RED + "Invalid Syntax");
				return true;
			}
			
			// This check runs before the player lookup, so the word menu, in any letter case,
			// always opens the menu, even if an online player has that name.
			if(args[0].equalsIgnoreCase("menu")) {
				
				// Size 9 is one chest row; the seven skulls fill slots 1 to 7, leaving slots 0 and
				// 8 empty. Each skull's third lore line appends the sender's current value, so the
				// menu shows the data as it was when the menu was built.
				inventory = InventoryBuilder.getInstance().createInventory(9, ChatColor.GRAY + "Social Media Menu").getInventory();
				
				//YouTube
				inventory.setItem(1, SkullBuilder.getInstance().createSkull().setName("&cYouTube")
						.setThreeLores("&eLeft Click To Link Your YouTube For Others To See!",
								"&eRight Click To Set Your YouTube To 'null'!",
								"&cYouTube:&f " + SocialMediaHandler.getYoutube().get(p.getUniqueId().toString()))
						.setTexture(youtubeHeadID).setMeta().toItemStack());
				
				//Facebook
				inventory.setItem(2,SkullBuilder.getInstance().createSkull().setName("&7Facebook")
						.setThreeLores("&eLeft Click To Link Your Facebook For Others To See!",
								"&eRight Click To Set Your Facebook To 'null'!",
								"&7Facebook: &f" + SocialMediaHandler.getFacebook().get(p.getUniqueId().toString()))
						.setTexture(facebookID).setMeta().toItemStack());
				
				//Instagram
				inventory.setItem(3, SkullBuilder.getInstance().createSkull().setName("&dInstagram")
						.setThreeLores("&eLeft Click To Link Your Instagram For Others To See!",
								"&eRight Click To Set Your Instagram To 'null'!",
								"&dInstagram:&f " + SocialMediaHandler.getInstagram().get(p.getUniqueId().toString()))
						.setTexture(instagramID).setMeta().toItemStack());
				
				//Mixer
				inventory.setItem(4, SkullBuilder.getInstance().createSkull().setName("&3Mixer")
						.setThreeLores("&eLeft Click To Link Your Mixer For Others To See!",
								"&eRight Click To Set Your Mixer To 'null'!",
								"&3Mixer:&f " + SocialMediaHandler.getMixer().get(p.getUniqueId().toString()))
						.setTexture(mixerID).setMeta().toItemStack());
				
				//Twitter
				inventory.setItem(5, SkullBuilder.getInstance().createSkull().setName("&bTwitter")
						.setThreeLores("&eLeft Click To Link Your Twitter For Others To See!",
								"&eRight Click To Set Your Twitter To 'null'!",
								"&bTwitter:&f " + SocialMediaHandler.getTwitter().get(p.getUniqueId().toString()))
						.setTexture(twitterID).setMeta().toItemStack());
				
				//Snapchat
				inventory.setItem(6, SkullBuilder.getInstance().createSkull().setName("&eSnapChat")
						.setThreeLores("&eLeft Click To Link Your SnapChat For Others To See!",
								"&eRight Click To Set Your SnapChat To 'null'!",
								"&eSnapChat:&f " + SocialMediaHandler.getSnapchat().get(p.getUniqueId().toString()))
						.setTexture(snapChatID).setMeta().toItemStack());
				
				//Twitch
				inventory.setItem(7, SkullBuilder.getInstance().createSkull().setName("&5Twitch")
						.setThreeLores("&eLeft Click To Link Your Twitch For Others To See!",
								"&eRight Click To Set Your Twitch To 'null'!",
								"&5Twitch:&f " + SocialMediaHandler.getTwitch().get(p.getUniqueId().toString()))
						.setTexture(twitchID).setMeta().toItemStack());
				
				p.openInventory(inventory);
				
				return true;
				
			}
			
			// Any first argument other than menu is taken as a player name; Bukkit.getPlayer only
			// finds players who are online, so an offline name leads to the null message below.
			Player target = Bukkit.getPlayer(args[0]);
			
			if(target == null) {
				p.sendMessage(ChatColor.RED + "That Player is null!");
				return true;
			}else {
				// Values are looked up by the target's UUID string, the same key the menu uses for
				// the sender, and printed in the menu's slot order: YouTube, Facebook, Instagram,
				// Mixer, Twitter, SnapChat, Twitch.
				p.sendMessage(ChatColor.YELLOW + target.getName() + " Social Media Info:");
				p.sendMessage(ChatColor.RED + "YouTube: " + ChatColor.WHITE + SocialMediaHandler.getYoutube().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.GRAY + "Facebook: " + ChatColor.WHITE + SocialMediaHandler.getFacebook().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.LIGHT_PURPLE + "Instagram: " + ChatColor.WHITE + SocialMediaHandler.getInstagram().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.DARK_AQUA + "Mixer: " + ChatColor.WHITE + SocialMediaHandler.getMixer().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.AQUA + "Twitter: " + ChatColor.WHITE + SocialMediaHandler.getTwitter().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.YELLOW + "SnapChat: " + ChatColor.WHITE + SocialMediaHandler.getSnapchat().get(target.getUniqueId().toString()));
				p.sendMessage(ChatColor.DARK_PURPLE + "Twitch: " + ChatColor.WHITE + SocialMediaHandler.getTwitch().get(target.getUniqueId().toString()));
			}
			
		}
		
		return true;
	}

}
