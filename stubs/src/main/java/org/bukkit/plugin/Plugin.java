// Stand-in of Bukkit's API: an enabled plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	/** The data folder's config.yml, loaded on the first call. */
	FileConfiguration getConfig();

	void saveConfig();

}
