// Stand-in for bStats' Metrics: reports nothing.
package com.privalin.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin, int serviceId) {
    }
}
