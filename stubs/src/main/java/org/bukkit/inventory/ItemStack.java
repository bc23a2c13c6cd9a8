// Stand-in of Bukkit's API: an item of a type and data value, with a copy of its meta once one is set.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemStack {

	private final Material type;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage){
		this.type = type;
		this.damage = damage;
	}

	public boolean hasItemMeta(){
		return meta != null;
	}

	/** A copy: changes to it count once they are set back with setItemMeta. */
	public ItemMeta getItemMeta(){
		return meta == null ? new StandInMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta){
		meta = itemMeta.clone();
		return true;
	}

	@Override
	public String toString(){
		return type + ":" + damage + (meta == null ? "" : " " + meta);
	}

}
