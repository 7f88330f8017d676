// Stand-in for Bukkit's PluginCommand: a command declared in a plugin.yml, run by its executor (the plug-in by default).
package org.bukkit.command;

import java.util.logging.Level;
import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
        executor = owner;
    }

    /** Runs the executor; a false return sends the usage (with {@code <command>} replaced by the label). */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!testPermission(sender)) return true;
        boolean success;
        try {
            success = executor.onCommand(sender, this, label, args);
        } catch (Throwable t) {
            owner.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + label + "' in plugin " + owner.getDescription().getFullName(), t);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            return false;
        }
        if (!success && !getUsage().isEmpty())
            for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
        return success;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor == null ? owner : executor; }

    public Plugin getPlugin() { return owner; }
}
