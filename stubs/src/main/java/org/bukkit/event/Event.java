// Stand-in of Bukkit's API: the base of the events; the cancelled flag that Cancellable adds stands here.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}

}
