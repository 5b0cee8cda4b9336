// Bukkit stand-in.
package org.bukkit.command;

public final class PluginCommand extends Command {
    /**
     * Starts null; Bukkit starts with the plugin.
     */
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }

    public CommandExecutor getExecutor() { return executor; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
