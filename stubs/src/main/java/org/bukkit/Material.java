// Stand-in of Bukkit's API: the item types that the plug-in uses.
package org.bukkit;

public enum Material {

	SKULL_ITEM

}
