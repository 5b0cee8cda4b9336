// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    final Map<String, PluginCommand> commands = new HashMap<>();
    File configFile;
    private FileConfiguration config;

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    /**
     * Null until reloadConfig runs; Bukkit loads on first call.
     */
    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() {
        config = bundledConfig();
        try (InputStream in = new FileInputStream(configFile)) {
            config.load(in);
        } catch (IOException e) {
            // No file yet.
        }
    }

    public void saveConfig() { config.save(configFile); }

    public void saveDefaultConfig() {
        // Dumps parsed YAML; Bukkit copies the resource bytes.
        if (!configFile.exists()) bundledConfig().save(configFile);
    }

    private FileConfiguration bundledConfig() {
        FileConfiguration bundled = new FileConfiguration() {
        };
        bundled.load(getClass().getResourceAsStream("/config.yml"));
        return bundled;
    }
}
