package com.cyvabex.listener;

import com.cyvabex.socialmedia.SaveSocialMedia;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * This runs the full load-then-save of all seven networks on every inventory close, chat message
 * and player move. Work added to those calls will run very often.
 */
public class Update implements Listener{
	
	
	//Inv
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		updateOnEvents();
	}
	
	
	//AsyncChat
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		updateOnEvents();
	}
	
	
	//PlayerMove
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		updateOnEvents();
	}
	
	
	
	/**
	 * All seven loads come before any save. The networks follow the same order as the load list in
	 * onEnable and the save list in onDisable.
	 */
	private void updateOnEvents() {
		
		//Load
		
		SaveSocialMedia.loadYoutube();
		
		SaveSocialMedia.loadFacebook();
		
		SaveSocialMedia.loadInstagram();
		
		SaveSocialMedia.loadMixer();
		
		SaveSocialMedia.loadTwitter();
		
		SaveSocialMedia.loadSnapChat();
		
		SaveSocialMedia.loadTwitch();
		
		
		
		//save
		
		SaveSocialMedia.saveYoutube();
		
		SaveSocialMedia.saveFacebook();
		
		SaveSocialMedia.saveInstagram();
		
		SaveSocialMedia.saveMixer();
		
		SaveSocialMedia.saveTwitter();
		
		SaveSocialMedia.saveSnapChat();
		
		SaveSocialMedia.saveTwitch();
		
	}

}
