// Stand-in of Bukkit's API: a player as one who opens inventories.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity {

	void openInventory(Inventory inventory);

	/** Fires an InventoryCloseEvent when an inventory is open. */
	void closeInventory();

}
