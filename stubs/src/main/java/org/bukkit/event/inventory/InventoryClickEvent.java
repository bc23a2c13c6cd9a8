// Stand-in of Bukkit's API: a player clicks a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final ClickType click;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem, ClickType click){
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.click = click;
	}

	public HumanEntity getWhoClicked(){
		return whoClicked;
	}

	public Inventory getInventory(){
		return inventory;
	}

	/** The item in the clicked slot, null for an empty one. */
	public ItemStack getCurrentItem(){
		return currentItem;
	}

	public ClickType getClick(){
		return click;
	}

}
