// Stand-in of Bukkit's API: the chat colours that the plug-in uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {

	DARK_AQUA('3'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}

	/** Turns altColorChar into the real colour character where a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}

}
