/*
 * On each world load, syncs that world's game rules from the config.
 */
package com.privalin.listener;

import com.privalin.GameruleSync;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

public class WorldLoadListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onWorldLoad(WorldLoadEvent event) {
        World world = event.getWorld();

        // For the server's first world, config defaults are generated before the sync, so the
        // gamerules section exists; the changed count is discarded.
        if (world == Bukkit.getWorlds().get(0)) {
            GameruleSync.generateConfig(world);
        }
        
        GameruleSync.syncGamerules(world);
    }
}
