// Stand-in of Bukkit's API: a section of a config.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	/** The section's keys; deep keys are not listed by this stand-in. */
	Set<String> getKeys(boolean deep);

}
