/*
 * Handles setting a SnapChat username through the menu and chat. A left-click on the yellow
 * "SnapChat" item marks the player as waiting. Unlike the URL platforms, the next chat message is
 * stored without any check, in SocialMediaHandler's map and at "SnapChat.<uuid>" in the config. A
 * right-click clears the stored value. Commands are blocked while the player is waiting, and
 * quitting drops the waiting state.
 */
package com.cyvabex.socialmedia.types;

import com.connorlinfoot.titleapi.TitleAPI;
import com.cyvabex.builders.SkullBuilder;
import com.cyvabex.config.ConfigManager;
import com.cyvabex.socialmedia.SocialMediaHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SnapChat implements Listener {

	/**
	 * Players whose next chat message becomes their SnapChat username. The list is synchronized
	 * because onChat runs on the async chat thread.
	 */
	private List<UUID> chat = Collections.synchronizedList(new ArrayList<UUID>());
    ArrayList<Integer> collector = new ArrayList<Integer>();
    
	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player player = (Player) e.getWhoClicked();
		if(SkullBuilder.hasDisplayName(e.getCurrentItem())){
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// Matches the yellow "SnapChat" name, color prefix included, on a plain left-click
			// only.
			if(item.equalsIgnoreCase(ChatColor.YELLOW + "SnapChat") && e.getClick() == ClickType.LEFT){
				chat.add(player.getUniqueId());
				player.closeInventory();
				player.sendMessage(ChatColor.YELLOW + "Copy And Paste Your SnapChat User In Chat!");
				TitleAPI.sendTitle(player, 80, 80, 80, ChatColor.GREEN + "Link Your SnapChat!", ChatColor.YELLOW + "Make Sure Your User Is Valid!");
			}
			if(item.equalsIgnoreCase(ChatColor.YELLOW + "SnapChat") && e.getClick() == ClickType.RIGHT){
				// Sets the config path to a two-space string and removes the map entry. The file
				// is written only when SaveSocialMedia saves.
				ConfigManager.getInstance().setPath("SnapChat." + player.getUniqueId().toString(), "  ");
				SocialMediaHandler.getSnapchat().remove(player.getUniqueId().toString());
				player.sendMessage(ChatColor.GREEN + "Your SnapChat Has Been Set To 'null'!");
				TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Your SnapChat Was Removed!", ChatColor.YELLOW + "Your SnapChat Was Set To 'null'!");
				player.closeInventory();
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player player = e.getPlayer();
		// Any message from a waiting player is accepted as typed and ends the mode, so the single
		// character the command notice suggests for exiting is itself stored as the username.
		if(chat.contains(player.getUniqueId())){
			SocialMediaHandler.linkSnapChat(player.getUniqueId().toString(), e.getMessage());
			ConfigManager.getInstance().setPath("SnapChat." + player.getUniqueId().toString(), e.getMessage());
			player.sendMessage(ChatColor.GREEN + "Your SnapChat has been linked!");
			TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Congrats!", ChatColor.YELLOW + "Your SnapChat Was Linked!");
			// Cancelling keeps the username out of public chat.
			e.setCancelled(true);
			chat.remove(player.getUniqueId());
		}
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		// Commands are cancelled while waiting, so the next chat message or quitting ends the
		// mode.
		if(chat.contains(e.getPlayer().getUniqueId())){
			e.getPlayer().sendMessage(ChatColor.RED + "If you want to exit this mode type a random character or link your account!");
			e.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		// Removes the waiting state on quit so a returning player's first message is not taken as
		// a username.
		if(chat.contains(player.getUniqueId()))chat.remove(player.getUniqueId());
	}

}
