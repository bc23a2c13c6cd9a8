// Stand-in of Bukkit's API: takes the listeners of plug-ins.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/** Each @EventHandler method of the listener receives its event type, in registration order. */
	void registerEvents(Listener listener, Plugin plugin);

}
