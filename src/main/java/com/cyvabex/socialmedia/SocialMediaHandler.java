/*
 * Holds one static map per platform, shared by the platform listeners and SaveSocialMedia. Each
 * map is keyed by a player's UUID string and holds the text that player linked. The link methods
 * add or replace an entry. The getters return the live map itself, so callers that remove entries
 * through them change the shared state directly. isValid is the URL check the listeners run before
 * storing a link.
 */
package com.cyvabex.socialmedia;

import java.net.URL;
import java.util.HashMap;

public class SocialMediaHandler {

	/**
	 * Player UUID string mapped to the linked URL. The other six maps follow the same layout for
	 * their platforms.
	 */
	private static HashMap<String, String> youtube = new HashMap<String, String>();
	private static HashMap<String, String> facebook = new HashMap<String, String>();
	private static HashMap<String, String> instagram = new HashMap<String, String>();
	private static HashMap<String, String> mixer = new HashMap<String, String>();
	private static HashMap<String, String> twitter = new HashMap<String, String>();
	private static HashMap<String, String> snapchat = new HashMap<String, String>();
	private static HashMap<String, String> twitch = new HashMap<String, String>();

	public static HashMap<String, String> getYoutube(){
		return youtube;
	}

	/**
	 * put replaces any earlier value for the same key, so a player has at most one link per
	 * platform.
	 */
	public static void linkYoutube(String uuid, String link){
		youtube.put(uuid, link);
	}

	public static HashMap<String, String> getFacebook(){
		return facebook;
	}

	public static void linkFacebook(String uuid, String link){
		facebook.put(uuid, link);
	}

	public static HashMap<String, String> getInstagram(){
		return instagram;
	}

	public static void linkInstagram(String uuid, String link){
		instagram.put(uuid, link);
	}

	public static HashMap<String, String> getMixer(){
		return mixer;
	}

	public static void linkMixer(String uuid, String link){
		mixer.put(uuid, link);
	}

	public static HashMap<String, String> getTwitter(){
		return twitter;
	}

	public static void linkTwitter(String uuid, String link){
		twitter.put(uuid, link);
	}

	public static HashMap<String, String> getSnapchat(){
		return snapchat;
	}

	public static void linkSnapChat(String uuid, String link){
		snapchat.put(uuid, link);
	}

	public static HashMap<String, String> getTwitch(){
		return twitch;
	}

	public static void linkTwitch(String uuid, String link){
		twitch.put(uuid, link);
	}

	/**
	 * Returns false when the string cannot be parsed as a URL and URI, for example text with no
	 * scheme such as "facebook.com/name".
	 */
	public static boolean isValid(String url){
		// new URL throws when the text has no known protocol, and toURI throws when the text has
		// characters a URI does not allow. Either exception is caught and gives false.
		try{
			URL link = new URL(url);
			link.toURI();
			if(!link.getPath().contains("https://")){
				System.out.print("Test");
				return true;
			}
		}catch(Exception e){
			return false;
		}
		return true;
	}

}
