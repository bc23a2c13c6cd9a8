/*
 * Plugin entry point. On enable it stores itself in a static field, registers the socialmedia
 * command, nine event listeners and the default config, then loads all seven networks' data
 * through SaveSocialMedia. On disable it saves the same seven and clears the static field.
 */
package com.cyvabex.main;

import com.cyvabex.commands.SocialMediaCommands;
import com.cyvabex.listener.Update;
import com.cyvabex.socialmedia.SaveSocialMedia;
import com.cyvabex.socialmedia.types.CancelInventoryClick;
import com.cyvabex.socialmedia.types.Facebook;
import com.cyvabex.socialmedia.types.Instagram;
import com.cyvabex.socialmedia.types.Mixer;
import com.cyvabex.socialmedia.types.SnapChat;
import com.cyvabex.socialmedia.types.Twitch;
import com.cyvabex.socialmedia.types.Twitter;
import com.cyvabex.socialmedia.types.Youtube;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SocialMediaMain extends JavaPlugin {
	
	/**
	 * ConfigManager reads this for every config access; it is null before onEnable and after
	 * onDisable.
	 */
	public static Plugin plugin;
	
	
	@Override
	public void onEnable() {
		// Set first, so anything called below that reaches ConfigManager finds the plugin.
		plugin = this;
		
		registerCommands();
		registerListeners();
		registerConfig();
		
		//Load
		
		SaveSocialMedia.loadYoutube();
		
		SaveSocialMedia.loadFacebook();
		
		SaveSocialMedia.loadInstagram();
		
		SaveSocialMedia.loadMixer();
		
		SaveSocialMedia.loadTwitter();
		
		SaveSocialMedia.loadSnapChat();
		
		SaveSocialMedia.loadTwitch();
		
		
	}
	
	@Override
	public void onDisable() {
		//Save
		
		SaveSocialMedia.saveYoutube();
		
		SaveSocialMedia.saveFacebook();
		
		SaveSocialMedia.saveInstagram();
		
		SaveSocialMedia.saveMixer();
		
		SaveSocialMedia.saveTwitter();
		
		SaveSocialMedia.saveSnapChat();
		
		SaveSocialMedia.saveTwitch();
		
		// After this, any ConfigManager call would throw NullPointerException.
		plugin = null;
	}
	
	private void registerCommands() {
		// getCommand returns null if socialmedia is not declared in plugin.yml, which would make
		// this line throw.
		getCommand("socialmedia").setExecutor(new SocialMediaCommands());
	}
	
	private void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new CancelInventoryClick(), this);
		
		//Updater
		pm.registerEvents(new Update(), this);
		
		//Youtube
		pm.registerEvents(new Youtube(), this);
		
		//Facebook
		pm.registerEvents(new Facebook(), this);
		
		//Instagram
		pm.registerEvents(new Instagram(), this);
		
		//Mixer
		pm.registerEvents(new Mixer(), this);
		
		//Twitter
		pm.registerEvents(new Twitter(), this);
		
		//SnapChat
		pm.registerEvents(new SnapChat(), this);
		
		//Twitch
		pm.registerEvents(new Twitch(), this);
		
	}
	
	private void registerConfig() {
		// Copies defaults from the bundled config.yml into the loaded config, then writes the
		// result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	

}
