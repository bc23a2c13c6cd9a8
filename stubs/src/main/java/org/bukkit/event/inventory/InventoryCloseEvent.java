// Stand-in of Bukkit's API: a player's open inventory closes.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {
}
