// Stand-in of Bukkit's API: an inventory of numbered slots with a title.
package org.bukkit.inventory;

public interface Inventory {

	int getSize();

	String getTitle();

	/** The item in that slot, null for an empty one. */
	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

}
