// Stand-in for Bukkit's Command: a named command with usage, permission and aliases.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private String usage, description = "", permission, permissionMessage;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
        usage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);

    /** True when the sender may run this command; otherwise tells the sender so. */
    public boolean testPermission(CommandSender sender) {
        if (permission == null || permission.isEmpty() || sender.hasPermission(permission)) return true;
        sender.sendMessage(permissionMessage != null ? permissionMessage
                : "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
        return false;
    }

    public String getUsage() { return usage; }

    public Command setUsage(String usage) { this.usage = usage == null ? "" : usage; return this; }

    public Command setDescription(String description) { this.description = description; return this; }

    public void setPermission(String permission) { this.permission = permission; }

    public Command setPermissionMessage(String message) { permissionMessage = message; return this; }

    public Command setAliases(List<String> aliases) { this.aliases = aliases; return this; }

    @Override
    public String toString() { return getClass().getSimpleName() + "(" + name + ")"; }
}
