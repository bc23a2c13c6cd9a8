/*
 * Handles linking an Instagram URL through the menu and chat. A left-click on the light purple
 * "Instagram" item marks the player as waiting. The next chat message is accepted only if it
 * passes isValid and contains "instagram.com". An accepted link goes into SocialMediaHandler and
 * the config, and a rejected message is discarded. Either way the waiting state ends. A
 * right-click clears the stored link, and commands are blocked while the player is waiting.
 */
package com.cyvabex.socialmedia.types;

import com.connorlinfoot.titleapi.TitleAPI;
import com.cyvabex.builders.SkullBuilder;
import com.cyvabex.config.ConfigManager;
import com.cyvabex.main.SocialMediaMain;
import com.cyvabex.socialmedia.SocialMediaHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Instagram implements Listener {

	/**
	 * Players waiting to send an Instagram link. The list is synchronized because the async chat
	 * handler reads it and removes from it while main-thread handlers add to it.
	 */
	private List<UUID> chat = Collections.synchronizedList(new ArrayList<UUID>());

	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player player = (Player) e.getWhoClicked();
		if(SkullBuilder.hasDisplayName(e.getCurrentItem())){
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			// Matches the light purple "Instagram" name, color code included and case ignored, on
			// a plain left-click only.
			if(item.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Instagram") && e.getClick() == ClickType.LEFT){
				chat.add(player.getUniqueId());
				player.closeInventory();
				player.sendMessage(ChatColor.YELLOW + "Copy And Paste Your Instagram Link In Chat!");
				TitleAPI.sendTitle(player, 80, 80, 80, ChatColor.GREEN + "Link Your Instagram!", ChatColor.YELLOW + "Make Sure The Link Is Valid!");
			}
			if(item.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Instagram") && e.getClick() == ClickType.RIGHT){
				// Removal sets the config path to a two-space string and deletes the map entry.
				// The config file is written only when SaveSocialMedia saves.
				ConfigManager.getInstance().setPath("Instagram." + player.getUniqueId().toString(), "  ");
				SocialMediaHandler.getInstagram().remove(player.getUniqueId().toString());
				player.sendMessage(ChatColor.GREEN + "Your Instagram Link Has Been Set To 'null'!");
				TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Your Instagram Link Was Removed!!", ChatColor.YELLOW + "Your Instagram Was Set To 'null'!");
				player.closeInventory();
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player player = e.getPlayer();
		if(chat.contains(player.getUniqueId()) && SocialMediaHandler.isValid(e.getMessage()) && e.getMessage().contains("instagram.com")){
			SocialMediaHandler.linkInstagram(player.getUniqueId().toString(), e.getMessage());
			ConfigManager.getInstance().setPath("Instagram." + player.getUniqueId().toString(), e.getMessage());
			player.sendMessage(ChatColor.GREEN + "Your Instagram has been linked!");
			TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Congrats!", ChatColor.YELLOW + "Your Instagram Was Linked!");
			// The message is cancelled so the link does not appear in public chat.
			e.setCancelled(true);
			chat.remove(player.getUniqueId());
		}else if(chat.contains(player.getUniqueId())){
			// The inventory is closed on the main thread, as the chat event runs off it.
			Bukkit.getScheduler().runTask(SocialMediaMain.plugin, () -> player.closeInventory());
			player.sendMessage(ChatColor.RED + "Invalid Link!");
			TitleAPI.sendTitle(player, 60, 60, 60, ChatColor.RED + "Invalid Link!", ChatColor.YELLOW + "Please Provide A Valid Link!");
			// The failed attempt is cancelled and the player leaves the waiting state, so a new
			// left-click is needed to try again.
			e.setCancelled(true);
			chat.remove(player.getUniqueId());
		}
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		// Commands are cancelled outright while waiting, which leaves a chat message or quitting
		// as the only exits.
		if(chat.contains(e.getPlayer().getUniqueId())){
			e.getPlayer().sendMessage(ChatColor.RED + "If you want to exit this mode type a random character or link your account!");
			e.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player player = e.getPlayer();
		// Clears the waiting state on quit so it does not carry over to the player's next session.
		if(chat.contains(player.getUniqueId()))chat.remove(player.getUniqueId());
	}

}
