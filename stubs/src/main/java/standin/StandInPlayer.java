// Stand-in server: an online player; what it is shown goes to the server's output.
package standin;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {

	private final StandInServer server;
	private final PrintStream out;
	private final String name;
	private final UUID id;
	private Inventory openInventory;

	StandInPlayer(StandInServer server, PrintStream out, String name, UUID id){
		this.server = server;
		this.out = out;
		this.name = name;
		this.id = id;
	}

	@Override
	public String getName(){
		return name;
	}

	@Override
	public UUID getUniqueId(){
		return id;
	}

	@Override
	public void sendMessage(String message){
		show(message);
	}

	/**
	 * Prints to the server output with the name in brackets, where a real server sends the text to
	 * the player's client.
	 */
	public void show(String text){
		out.println("[" + name + "] " + text);
	}

	public Inventory getOpenInventory(){
		return openInventory;
	}

	@Override
	public void openInventory(Inventory inventory){
		if(openInventory != null)closeInventory();
		openInventory = inventory;
		show("opens \"" + inventory.getTitle() + "\"");
		for(int slot = 0; slot < inventory.getSize(); slot++){
			ItemStack item = inventory.getItem(slot);
			if(item != null)show("  slot " + slot + ": " + item);
		}
	}

	/** As on a real server, the close event is called even with no inventory open. */
	@Override
	public void closeInventory(){
		server.callEvent(new InventoryCloseEvent());
		if(openInventory != null)show("closes the inventory");
		openInventory = null;
	}

}
