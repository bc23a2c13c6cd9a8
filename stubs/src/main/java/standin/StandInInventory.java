// Stand-in server: an inventory that Bukkit.createInventory makes.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final ItemStack[] items;
	private final String title;

	public StandInInventory(int size, String title){
		// Any size is taken; Bukkit requires a multiple of 9.
		items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public int getSize(){
		return items.length;
	}

	@Override
	public String getTitle(){
		return title;
	}

	@Override
	public ItemStack getItem(int index){
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item){
		items[index] = item;
	}

}
