package com.cyvabex.builders;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * This is an eager singleton that builds one player head at a time: createSkull starts a fresh
 * head, the setters fill it, setMeta puts the name and lore on it and toItemStack
 * returns it. Names and lore take '&' colour codes.
 */
public class SkullBuilder {
	
	private static SkullBuilder instance = new SkullBuilder();
	
	private ItemStack item;
	private SkullMeta meta;
	private String name;
	private List<String> lores;
	
	public static SkullBuilder getInstance() {
		return instance;
	}
	
	public SkullBuilder createSkull() {
		// Data value 3 is the player head, the only skull that takes a texture.
		item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		meta = (SkullMeta) item.getItemMeta();
		return this;
	}
	
	public SkullBuilder setName(final String name) {
		this.name = ChatColor.translateAlternateColorCodes('&', name);
		return this;
	}
	
	public SkullBuilder setThreeLores(final String first, final String second, final String third) {
		lores = Arrays.asList(ChatColor.translateAlternateColorCodes('&', first),
				ChatColor.translateAlternateColorCodes('&', second),
				ChatColor.translateAlternateColorCodes('&', third));
		return this;
	}
	
	/**
	 * Gives the head the base64 skin texture as it is. SkullMeta has no setter for it, so the
	 * profile goes into its private "profile" field.
	 */
	public SkullBuilder setTexture(final String texture) {
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", texture));
		try {
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		}catch(NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public SkullBuilder setMeta() {
		meta.setDisplayName(name);
		meta.setLore(lores);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemStack toItemStack() {
		return item;
	}
	
	/**
	 * The listeners call this on every click, so an empty slot (null) or a plain item gives false.
	 */
	public static boolean hasDisplayName(final ItemStack item) {
		return item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName();
	}
	

}
