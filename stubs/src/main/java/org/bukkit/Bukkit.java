// Stand-in of Bukkit's API: the static entry to the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInInventory;
import standin.StandInServer;

public final class Bukkit {

	private static StandInServer server;

	public static void setServer(StandInServer server){
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager(){
		return server;
	}

	public static BukkitScheduler getScheduler(){
		return server;
	}

	/** Only online players are found, by their name in any case. */
	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title){
		return new StandInInventory(size, title);
	}

}
