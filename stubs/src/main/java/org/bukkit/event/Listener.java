// Stand-in of Bukkit's API: a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
