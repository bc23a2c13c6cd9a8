// Stand-in of Bukkit's API: the options of a config.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** The plug-in ships no default config.yml, so there are no defaults to copy. */
	public FileConfigurationOptions copyDefaults(boolean value){
		return this;
	}

}
