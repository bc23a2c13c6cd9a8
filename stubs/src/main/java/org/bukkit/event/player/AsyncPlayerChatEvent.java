// Stand-in of Bukkit's API: a player chats; everyone sees the message unless the event is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {

	private final String message;

	public AsyncPlayerChatEvent(Player who, String message){
		super(who);
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

}
