// Bukkit stand-in: one YAML tree, where defaults never replace a value.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    private final Map<String, Object> root = new LinkedHashMap<>();

    public String getString(String path) { return Objects.toString(get(path), null); }

    /**
     * Gives null for a missing path, where Bukkit gives an empty list.
     */
    public List<String> getStringList(String path) { return (List<String>) get(path); }

    public ConfigurationSection getConfigurationSection(String path) {
        Object section = get(path);
        // Ignores deep and lists only direct keys.
        return section instanceof Map ? deep -> ((Map<String, ?>) section).keySet() : null;
    }

    public void addDefault(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        node.putIfAbsent(keys[keys.length - 1], value);
    }

    public FileConfigurationOptions options() { return new FileConfigurationOptions(); }

    public void load(InputStream in) {
        Map<String, Object> yaml = new Yaml().load(in);
        if (yaml != null) root.putAll(yaml);
    }

    public void save(File file) {
        try {
            Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }
}
