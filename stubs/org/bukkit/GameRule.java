// Bukkit stand-in.
package org.bukkit;

public final class GameRule<T> {
    private final String name;

    private GameRule(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Knows only two rules, unlike Bukkit.
     */
    public static GameRule<?> getByName(String name) { return name.matches("keepInventory|randomTickSpeed") ? new GameRule<>(name) : null; }
}
