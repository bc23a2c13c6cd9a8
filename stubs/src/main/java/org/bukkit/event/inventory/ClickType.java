// Stand-in of Bukkit's API: the mouse button of a click.
package org.bukkit.event.inventory;

public enum ClickType {

	LEFT, RIGHT

}
