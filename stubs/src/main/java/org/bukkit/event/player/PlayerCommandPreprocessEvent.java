// Stand-in of Bukkit's API: a player types a command; it runs, as the message holds it, unless the event is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {

	private final String message;

	public PlayerCommandPreprocessEvent(Player who, String message){
		super(who);
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

}
