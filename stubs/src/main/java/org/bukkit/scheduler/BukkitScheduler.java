// Stand-in of Bukkit's API: runs plug-in tasks on the server's main thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** The task runs on the main thread once the current input line is done. */
	void runTask(Plugin plugin, Runnable task);

}
