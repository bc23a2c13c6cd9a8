/*
 * Persists the per-player social media links held in SocialMediaHandler's static maps to the
 * plugin config, and reads them back into those maps. Each of the seven platforms has a save and
 * load pair with the same shape, working on a top-level config section named after the platform.
 * Each child key in that section is a player UUID string and its value is the link or username.
 * Save copies every map entry into the config and writes the file. Load fills the map from the
 * section.
 */
package com.cyvabex.socialmedia;

import com.cyvabex.config.ConfigManager;
import com.cyvabex.main.SocialMediaMain;

public class SaveSocialMedia {

	public static void saveYoutube(){
		for(String p : SocialMediaHandler.getYoutube().keySet()){
			ConfigManager.getInstance().setPath("Youtube." + p, SocialMediaHandler.getYoutube().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Returns with the map unchanged when the config has no "Youtube" section. getKeys(false)
	 * lists only the direct children, so each child key becomes a map key with its value as the
	 * link. Entries already in the map under other keys are kept.
	 */
	public static void loadYoutube(){
		if(!ConfigManager.getInstance().contains("Youtube"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Youtube").getKeys(false)){
			SocialMediaHandler.linkYoutube(s, ConfigManager.getInstance().getPath("Youtube." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same save pattern as saveYoutube, writing SocialMediaHandler's Facebook map under the
	 * "Facebook" section.
	 */
	public static void saveFacebook(){
		for(String p : SocialMediaHandler.getFacebook().keySet()){
			ConfigManager.getInstance().setPath("Facebook." + p, SocialMediaHandler.getFacebook().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern as loadYoutube, filling the Facebook map from the "Facebook" section if
	 * that section exists.
	 */
	public static void loadFacebook(){
		if(!ConfigManager.getInstance().contains("Facebook"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Facebook").getKeys(false)){
			SocialMediaHandler.linkFacebook(s, ConfigManager.getInstance().getPath("Facebook." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same save pattern, writing the Instagram map under "Instagram".
	 */
	public static void saveInstagram(){
		for(String p : SocialMediaHandler.getInstagram().keySet()){
			ConfigManager.getInstance().setPath("Instagram." + p, SocialMediaHandler.getInstagram().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern for the "Instagram" section.
	 */
	public static void loadInstagram(){
		if(!ConfigManager.getInstance().contains("Instagram"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Instagram").getKeys(false)){
			SocialMediaHandler.linkInstagram(s, ConfigManager.getInstance().getPath("Instagram." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same save pattern, writing the Mixer map under "Mixer".
	 */
	public static void saveMixer(){
		for(String p : SocialMediaHandler.getMixer().keySet()){
			ConfigManager.getInstance().setPath("Mixer." + p, SocialMediaHandler.getMixer().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern for the "Mixer" section.
	 */
	public static void loadMixer(){
		if(!ConfigManager.getInstance().contains("Mixer"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Mixer").getKeys(false)){
			SocialMediaHandler.linkMixer(s, ConfigManager.getInstance().getPath("Mixer." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same save pattern, writing the Twitter map under "Twitter".
	 */
	public static void saveTwitter(){
		for(String p : SocialMediaHandler.getTwitter().keySet()){
			ConfigManager.getInstance().setPath("Twitter." + p, SocialMediaHandler.getTwitter().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern for the "Twitter" section.
	 */
	public static void loadTwitter(){
		if(!ConfigManager.getInstance().contains("Twitter"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Twitter").getKeys(false)){
			SocialMediaHandler.linkTwitter(s, ConfigManager.getInstance().getPath("Twitter." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * The section name is "SnapChat" with a capital C. It has to match the path the SnapChat
	 * listener writes, even though the getter is named getSnapchat.
	 */
	public static void saveSnapChat(){
		for(String p : SocialMediaHandler.getSnapchat().keySet()){
			ConfigManager.getInstance().setPath("SnapChat." + p, SocialMediaHandler.getSnapchat().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern, reading the "SnapChat" section into the map through linkSnapChat.
	 */
	public static void loadSnapChat(){
		if(!ConfigManager.getInstance().contains("SnapChat"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("SnapChat").getKeys(false)){
			SocialMediaHandler.linkSnapChat(s, ConfigManager.getInstance().getPath("SnapChat." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same save pattern, writing the Twitch map under "Twitch".
	 */
	public static void saveTwitch(){
		for(String p : SocialMediaHandler.getTwitch().keySet()){
			ConfigManager.getInstance().setPath("Twitch." + p, SocialMediaHandler.getTwitch().get(p));
		}
		SocialMediaMain.plugin.saveConfig();
	}

	/**
	 * Same load pattern for the "Twitch" section.
	 */
	public static void loadTwitch(){
		if(!ConfigManager.getInstance().contains("Twitch"))return;
		for(String s : ConfigManager.getInstance().getConfigSection("Twitch").getKeys(false)){
			SocialMediaHandler.linkTwitch(s, ConfigManager.getInstance().getPath("Twitch." + s));
		}
		SocialMediaMain.plugin.saveConfig();
	}
	
}
