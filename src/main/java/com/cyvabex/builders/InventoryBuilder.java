package com.cyvabex.builders;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

/**
 * This is an eager singleton that builds one inventory at a time. createInventory replaces the
 * one held, and getInventory returns it.
 */
public class InventoryBuilder {
	
	private static InventoryBuilder instance = new InventoryBuilder();
	
	private Inventory inventory;
	
	public static InventoryBuilder getInstance() {
		return instance;
	}
	
	public InventoryBuilder createInventory(final int size, final String title) {
		inventory = Bukkit.createInventory(null, size, title);
		return this;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	

}
