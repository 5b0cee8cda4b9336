// Bukkit stand-in.
package org.bukkit;

public interface World {
    String[] getGameRules();

    <T> T getGameRuleValue(GameRule<T> rule);

    <T> boolean setGameRule(GameRule<T> rule, T value);
}
