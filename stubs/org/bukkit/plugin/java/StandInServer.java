// Stand-in for a Bukkit server, started as the README shows.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, CommandSender {
    private final List<World> worlds = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;
    private boolean player;

    public static void main(String[] args) throws Exception {
        new StandInServer(args).console(new Scanner(System.in));
    }

    public StandInServer(String... worldNames) throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
        plugin.configFile.getParentFile().mkdirs();
        plugin.reloadConfig();
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new PluginCommand(name)));
        plugin.onEnable();
        for (String name : worldNames) {
            World world = new StandInWorld();
            worlds.add(world);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Calls every @EventHandler method with this event, whatever its parameter
                    // type or priority, while Bukkit matches on type.
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new WorldLoadEvent(world));
                }
            }
        }
    }

    public void console(Scanner lines) {
        while (lines.hasNextLine()) {
            String line = lines.nextLine();
            boolean complete = line.startsWith("?");
            player = line.startsWith("/", complete ? 1 : 0);
            String[] words = line.replaceFirst("^\\??/?", "").split(" ", -1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) continue;
            // The result is ignored, where Bukkit sends usage on false, and a null completion
            // prints as null rather than falling back to player names.
            if (!complete) command.getExecutor().onCommand(this, command, words[0], args);
            else System.out.println(((TabCompleter) command.getExecutor()).onTabComplete(this, command, words[0], args));
        }
    }

    public PluginManager getPluginManager() { return this; }

    public List<World> getWorlds() { return worlds; }

    public void registerEvents(Listener listener, Plugin owner) { listeners.add(listener); }

    public void sendMessage(String message) { System.out.println(message); }

    public boolean hasPermission(String name) { return !player; }

    private static class StandInWorld extends HashMap<String, Object> implements World {
        {
            put("keepInventory", false);
            put("randomTickSpeed", 3);
        }

        public String[] getGameRules() { return keySet().toArray(new String[0]); }

        public <T> T getGameRuleValue(GameRule<T> rule) { return (T) get(rule.getName()); }

        public <T> boolean setGameRule(GameRule<T> rule, T value) {
            String text = value.toString();
            // Parses the value's text by the rule's current type, so a String such as "TRUE" is
            // accepted, unlike Bukkit's typed values.
            return put(rule.getName(), get(rule.getName()) instanceof Integer ? Integer.valueOf(text) : Boolean.valueOf(text)) != null;
        }
    }
}
