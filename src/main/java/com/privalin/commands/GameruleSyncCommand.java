/*
 * Handles the gamerulesync command: holders of gamerulesync.admin can reload the config and resync
 * every loaded world, or print a configurable help text, while others get a configured denial
 * message. Messages come from GameruleSync's static config and prefix, with & color codes
 * translated. Tab completion offers the two subcommands.
 */
package com.privalin.commands;

import com.privalin.GameruleSync;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class GameruleSyncCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("gamerulesync")) {
            if (sender.hasPermission("gamerulesync.admin")) {

                // Reload Command
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                    Integer count = GameruleSync.reloadGameruleSync();
                    // The <count> placeholder gets the total number of rules changed across all
                    // worlds; for example, two changed rules in each of two worlds gives 4.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', GameruleSync.prefix + " " + GameruleSync.config.getString("reload-info-message").replace("<count>", count.toString())));
                    return true;
                }
    
                // Help Command
                if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
                    showHelpMessage(sender);
                    return true;
                }
    
                // Any other argument list, including none, is accepted without a reply. Returning
                // true on every path keeps the server from printing the command's usage text.
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', GameruleSync.prefix + " " + GameruleSync.config.getString("permission-denied-message")));
                return true;
            }
        }
        
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("gamerulesync")) {
            // Senders without the permission, and any argument after the first, get null, which
            // leaves completion to the server's default.
            if (!sender.hasPermission("gamerulesync.admin")) return null;

            List<String> suggestions = new ArrayList<String>();
            if (args.length == 1) {
                suggestions.add("help");
                suggestions.add("reload");
                return suggestions;
            }
        }

        return null;
    }

    public static void showHelpMessage(CommandSender sender) {
        // Each entry of the help-message list is sent as its own chat line.
        List<String> helpMessage = GameruleSync.config.getStringList("help-message");
        for (int i = 0; i < helpMessage.size(); i++) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', helpMessage.get(i)));
        }
    }
}
