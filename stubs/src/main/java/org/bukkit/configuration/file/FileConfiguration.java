// Stand-in of Bukkit's API: a config kept as YAML by SnakeYAML, the dots of a path making nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void load(File file) throws IOException {
		root.clear();
		// A missing file just leaves the config empty in this stub; Bukkit's
		// FileConfiguration.load(File) throws FileNotFoundException.
		if(!file.exists())return;
		try(Reader reader = Files.newBufferedReader(file.toPath())){
			Map<String, Object> values = new Yaml().load(reader);
			if(values != null)root.putAll(values);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer writer = Files.newBufferedWriter(file.toPath())){
			new Yaml(dumper).dump(root, writer);
		}
	}

	public FileConfigurationOptions options(){
		return options;
	}

	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			if(!(section.get(keys[i]) instanceof Map))section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value is stored as a key with no value in this stub; Bukkit's set removes the key
		// instead.
		section.put(keys[keys.length - 1], value);
	}

	public Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			if(!(value instanceof Map))return null;
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path){
		return get(path) != null;
	}

	public String getString(String path){
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		if(!(value instanceof Map))return null;
		return deep -> new LinkedHashSet<String>(((Map<String, Object>) value).keySet());
	}

}
