/*
 * Lets a player set or clear their Twitch link from a menu item whose display name is dark-purple
 * "Twitch". A left-click puts the player's UUID in the chat list and closes the menu, so onChat
 * takes their next chat message as the link. A right-click clears the stored link at once. onChat
 * removes the player after one message, linked or rejected, and onQuit removes them on leaving;
 * until then onCommand blocks their commands. The list is used both on the main thread and on the
 * asynchronous chat thread.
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

public class Twitch implements Listener {

    // Players whose next chat message is taken as their Twitch link
    private List<UUID> chat = Collections.synchronizedList(new ArrayList<>());

    /**
     * The item is matched by its colour-coded display name, ignoring case, and only plain LEFT or
     * RIGHT clicks act, so shift or middle clicks do nothing.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        if(SkullBuilder.hasDisplayName(e.getCurrentItem())) {
            String item = e.getCurrentItem().getItemMeta().getDisplayName();
            if(item.equalsIgnoreCase(ChatColor.DARK_PURPLE + "Twitch") && e.getClick() == ClickType.LEFT) {
                chat.add(player.getUniqueId());
                player.closeInventory();
                player.sendMessage(ChatColor.YELLOW + "Copy And Paste Your Twitch Link In Chat!");
                TitleAPI.sendTitle(player, 80, 80, 80, ChatColor.GREEN + "Link Your Twitch!", ChatColor.YELLOW + "Make Sure The Link Is Valid!");
            }
            if(item.equalsIgnoreCase(ChatColor.DARK_PURPLE + "Twitch") && e.getClick() == ClickType.RIGHT) {
                // Clearing writes a two-space string under Twitch.<uuid> rather than deleting the
                // path, then drops the UUID string from the handler's in-memory Twitch collection.
                ConfigManager.getInstance().setPath("Twitch." + player.getUniqueId().toString(), "  ");
                SocialMediaHandler.getTwitch().remove(player.getUniqueId().toString());
                player.sendMessage(ChatColor.GREEN + "Your Twitch Link Has Been Set To 'null'!");
                TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Your Twitch Link Was Removed!!", ChatColor.YELLOW + "Your Twitch Was Set To 'null'!");
                player.closeInventory();
            }
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        // Every message from a player in link mode is cancelled, so it never reaches public chat.
        // It is linked only if isValid passes and it contains twitch.tv; "hello", for example,
        // fails the substring test and goes to the rejection branch. The handler is updated before
        // the config.
        if(chat.contains(player.getUniqueId()) && SocialMediaHandler.isValid(e.getMessage()) && e.getMessage().contains("twitch.tv")) {
            SocialMediaHandler.linkTwitch(player.getUniqueId().toString(), e.getMessage());
            ConfigManager.getInstance().setPath("Twitch." + player.getUniqueId().toString(), e.getMessage());
            player.sendMessage(ChatColor.GREEN + "Your Twitch has been linked!");
            TitleAPI.sendTitle(player, 40, 40, 40, ChatColor.GREEN + "Congrats!", ChatColor.YELLOW + "Your Twitch Was Linked!");
            e.setCancelled(true);
            chat.remove(player.getUniqueId());
        }
        else if (chat.contains(player.getUniqueId())) {
            // The inventory is closed on the main thread, as the chat event runs off it.
            Bukkit.getScheduler().runTask(SocialMediaMain.plugin, () -> player.closeInventory());
            player.sendMessage(ChatColor.RED + "Invalid Link!");
            TitleAPI.sendTitle(player, 60, 60, 60,ChatColor.RED + "Invalid Link!", ChatColor.YELLOW + "Please Provide A Valid Link!");
            e.setCancelled(true);
            chat.remove(player.getUniqueId());
        }
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // Commands are cancelled while link mode lasts; only a chat message or quitting ends it.
        if(chat.contains(e.getPlayer().getUniqueId())) {
            e.getPlayer().sendMessage(ChatColor.RED + "If you want to exit this mode type a random character or link your account!");
            e.setCancelled(true);
            return;
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        if(chat.contains(player.getUniqueId())) {
            chat.remove(player.getUniqueId());
        }
    }
}
