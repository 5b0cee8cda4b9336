// Bukkit stand-in.
package org.bukkit;

import java.util.List;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Can replace a set server; Bukkit throws.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static List<World> getWorlds() { return server.getWorlds(); }
}
