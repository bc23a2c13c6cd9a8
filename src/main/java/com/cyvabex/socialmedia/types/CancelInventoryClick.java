/*
 * Cancels every click in an inventory whose title equals, ignoring case, the gray "Social Media
 * Menu" title, so menu items cannot be taken or moved.
 */
package com.cyvabex.socialmedia.types;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class CancelInventoryClick implements Listener {

	@EventHandler
	public void cancel(InventoryClickEvent e){
		if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.GRAY + "Social Media Menu")){
			e.setCancelled(true);
		}
	}

}
