// Stand-in server: the host's part of a Bukkit server. It enables the plug-ins in plugins/*.jar and plays
// what players and the console type on standard input (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager, BukkitScheduler {

	private final PrintStream out;
	private final Thread mainThread = Thread.currentThread();
	private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final CommandSender console = new CommandSender(){
		@Override
		public String getName(){
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message){
			out.println("[console] " + message);
		}
	};

	public StandInServer(PrintStream out){
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		StandInServer server = new StandInServer(out);
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.enable(new URLClassLoader(new URL[]{jar.toURI().toURL()}, StandInServer.class.getClassLoader()), folder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			try{
				server.handle(line.trim());
			}catch(RuntimeException e){
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/** Enables the plug-in whose plugin.yml the loader holds, with its data folder in folder. */
	public void enable(ClassLoader loader, File folder) throws Exception {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		Map<String, PluginCommand> own = new HashMap<String, PluginCommand>();
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for(Object command : declared == null ? new ArrayList<Object>() : declared.keySet()){
			own.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
		}
		commands.putAll(own);
		plugin.init(new File(folder, name), own);
		plugins.put(name, plugin);
		plugin.onEnable();
		out.println("Enabled " + name);
	}

	public void stop(){
		for(Map.Entry<String, JavaPlugin> plugin : plugins.entrySet()){
			try{
				plugin.getValue().onDisable();
			}catch(RuntimeException e){
				e.printStackTrace();
			}
			out.println("Disabled " + plugin.getKey());
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin){
		// Only public methods are found, and handlers later run in registration order, with no
		// priorities and no ignoreCancelled; Bukkit also registers a listener's non-public
		// handlers and orders them by priority.
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1){
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	@Override
	public void runTask(Plugin plugin, Runnable task){
		tasks.add(task);
	}

	public <T extends Event> T callEvent(T event){
		// As on a real server, only chat events may be called off the main thread.
		if(!(event instanceof AsyncPlayerChatEvent) && Thread.currentThread() != mainThread){
			throw new IllegalStateException(event.getClass().getSimpleName() + " cannot be triggered asynchronously from another thread.");
		}
		for(Map.Entry<Listener, Method> handler : handlers){
			if(!handler.getValue().getParameterTypes()[0].isInstance(event))continue;
			try{
				handler.getValue().invoke(handler.getKey(), event);
			}catch(ReflectiveOperationException e){
				// A real server logs a failing handler and goes on.
				e.printStackTrace();
			}
		}
		return event;
	}

	public Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}

	/** One line of input: see README.md. */
	public void handle(String line){
		String[] words = line.split(" ");
		StandInPlayer player = players.get(words[0].replaceAll(":$", "").toLowerCase());
		if(line.startsWith("/")){
			dispatch(console, line.substring(1));
		}else if(words.length == 2 && words[0].equals("join")){
			// No PlayerJoinEvent is called here, unlike on a real server, and joining again under
			// the same name replaces the player.
			UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
			players.put(words[1].toLowerCase(), new StandInPlayer(this, out, words[1], id));
			out.println(words[1] + " joined the game");
		}else if(words.length == 2 && words[0].equals("quit") && getPlayer(words[1]) != null){
			callEvent(new PlayerQuitEvent(getPlayer(words[1])));
			out.println(players.remove(words[1].toLowerCase()).getName() + " left the game");
		}else if(player != null && words[0].endsWith(":")){
			chat(player, line.substring(words[0].length()).trim());
		}else if(player != null && line.matches("\\S+ click \\d+ (left|right)")){
			click(player, Integer.parseInt(words[2]), words[3].equals("left") ? ClickType.LEFT : ClickType.RIGHT);
		}else if(player != null && line.equals(words[0] + " close")){
			player.closeInventory();
		}else if(player != null && line.equals(words[0] + " move")){
			callEvent(new PlayerMoveEvent(player));
		}else{
			out.println("Unknown line: " + line);
		}
		for(Runnable task = tasks.poll(); task != null; task = tasks.poll())task.run();
	}

	private void chat(StandInPlayer player, String text){
		if(text.startsWith("/")){
			PlayerCommandPreprocessEvent event = callEvent(new PlayerCommandPreprocessEvent(player, text));
			if(!event.isCancelled())dispatch(player, event.getMessage().substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		// A real server calls the chat event on a thread of its own.
		Thread chatThread = new Thread(() -> callEvent(event));
		// The main thread waits for the chat thread, so tasks scheduled by chat handlers run at
		// the end of this line; a real server's main thread does not wait for chat.
		chatThread.start();
		try{
			chatThread.join();
		}catch(InterruptedException e){
			Thread.currentThread().interrupt();
		}
		if(event.isCancelled())return;
		for(StandInPlayer other : players.values()){
			other.sendMessage("<" + player.getName() + "> " + event.getMessage());
		}
	}

	private void dispatch(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null || command.getExecutor() == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		// The boolean from onCommand is ignored; Bukkit sends the command's usage text when it
		// returns false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void click(StandInPlayer player, int slot, ClickType click){
		Inventory inventory = player.getOpenInventory();
		if(inventory == null || slot >= inventory.getSize()){
			player.show("has no slot " + slot + " open");
			return;
		}
		ItemStack item = inventory.getItem(slot);
		if(callEvent(new InventoryClickEvent(player, inventory, item, click)).isCancelled()){
			player.show("click cancelled");
		}else if(item != null){
			inventory.setItem(slot, null);
			player.show("takes " + item + " out of slot " + slot);
		}
	}

}
