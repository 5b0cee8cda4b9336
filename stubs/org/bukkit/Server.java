// Bukkit stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    List<World> getWorlds();
}
