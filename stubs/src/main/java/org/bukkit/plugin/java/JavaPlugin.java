// Stand-in of Bukkit's API: the main class of a plug-in; the stand-in server calls init before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File configFile;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	public final void init(File dataFolder, Map<String, PluginCommand> commands){
		configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	/** A command declared in plugin.yml, null for any other. */
	public PluginCommand getCommand(String name){
		return commands.get(name.toLowerCase());
	}

	@Override
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			try{
				config.load(configFile);
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public void saveConfig(){
		try{
			getConfig().save(configFile);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

}
