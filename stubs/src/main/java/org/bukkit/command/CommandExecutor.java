// Stand-in for Bukkit's CommandExecutor: runs a plug-in command; false makes the server show the usage.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
