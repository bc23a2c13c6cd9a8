/*
 * Eager singleton that forwards typed reads and writes to the plugin's config through the static
 * SocialMediaMain.plugin, so it works only while that field is set.
 */
package com.cyvabex.config;

import com.cyvabex.main.SocialMediaMain;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigManager {
	
	private static ConfigManager instance = new ConfigManager();
	
	public static ConfigManager getInstance() {
		return instance;
	}
	
	/**
	 * Saves the config file on every call, so each set is persisted at once.
	 */
	public void setPath(final String path, final Object val) {
		SocialMediaMain.plugin.getConfig().set(path, val);
		SocialMediaMain.plugin.saveConfig();
	}
	
	/**
	 * The getters only read the in-memory config and never save; a missing path gives Bukkit's
	 * defaults, such as 0 for getInt.
	 */
	public String getPath(final String path) {
		return SocialMediaMain.plugin.getConfig().getString(path);
	}
	
	public int getInt(final String path) {
		return SocialMediaMain.plugin.getConfig().getInt(path);
	}
	
	public double getDouble(final String path) {
		return SocialMediaMain.plugin.getConfig().getDouble(path);
	}
	
	public boolean getBoolean(final String path) {
		return SocialMediaMain.plugin.getConfig().getBoolean(path);
	}
	
	public boolean contains(final String path) {
		return SocialMediaMain.plugin.getConfig().contains(path);
	}
	
	public ConfigurationSection getConfigSection(final String section) {
		return SocialMediaMain.plugin.getConfig().getConfigurationSection(section);
	}
	

}
