/*
 * Keeps each loaded world's game rules matched to a gamerules section of the plugin config.
 * Enabling the plugin stores the plugin, config and prefix in static fields, which the command and
 * world-load listener read. The first world's current rules seed config defaults, and each sync
 * then writes differing configured values into a world and counts the changes.
 */
package com.privalin;

import com.privalin.bukkit.Metrics;
import com.privalin.commands.GameruleSyncCommand;
import com.privalin.listener.WorldLoadListener;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class GameruleSync extends JavaPlugin {
    /**
     * These are static so the command and listener can reach plugin state without a reference;
     * they are set in onEnable, so the static methods below rely on it having run.
     */
    public static JavaPlugin plugin;
    public static FileConfiguration config;
    public static String prefix;

    @Override
    public void onEnable() {
        plugin = this;
        config = plugin.getConfig();
        prefix = config.getString("prefix");
        plugin.getCommand("gamerulesync").setExecutor(new GameruleSyncCommand());

        int pluginId = 7724;
        new Metrics(plugin, pluginId);

        Bukkit.getServer().getPluginManager().registerEvents(new WorldLoadListener(), plugin);
    }

    public static void generateConfig(World world) {
        // Writes the bundled default config file if none exists yet, before the game rule defaults
        // are layered on top.
        plugin.saveDefaultConfig();

        List<String> defaultGamerules = Arrays.asList(world.getGameRules());

        for (int i = 0; i < defaultGamerules.size(); i++) {
            GameRule gamerule = GameRule.getByName(defaultGamerules.get(i));
            // Each rule's present value in this world becomes a default; for example, a world with
            // keepInventory false yields the default gamerules.keepInventory: false.
            config.addDefault("gamerules." + gamerule.getName(), world.getGameRuleValue(gamerule));
        }

        // Copying defaults and then saving writes only the keys the file lacks, so values already
        // edited in the file are kept.
        config.options().copyDefaults(true);
        plugin.saveConfig();
    }

    public static Integer syncGamerules(World world) {
        String[] gamerules = config.getConfigurationSection("gamerules").getKeys(false).toArray(new String[0]);
        int count = 0;

        for (int i = 0; i < gamerules.length; i++) {
            GameRule gamerule = GameRule.getByName(gamerules[i]);
            String value = config.getString("gamerules." + gamerules[i]);
            
            // The values are compared as text ignoring case, so a configured TRUE matches a world
            // value of true and is not counted. Names that are not game rules give null and are
            // skipped.
            if (gamerule != null && !world.getGameRuleValue(gamerule).toString().equalsIgnoreCase(value)) {
                world.setGameRule(gamerule, value);
                ++count;
            }
        }

        return count;
    }

    public static Integer reloadGameruleSync() {
        plugin.reloadConfig();
        // Reassigning is needed because the static field would otherwise keep the pre-reload
        // object. The result sums the changes over all loaded worlds.
        config = plugin.getConfig();
        prefix = config.getString("prefix");

        List<World> worlds = Bukkit.getWorlds();
        int count = 0;

        for (int i = 0; i < worlds.size(); i++) {
            count += syncGamerules(worlds.get(i));
        }

        return count;
    }
}
