// Stand-in of Bukkit's API: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
