// Stand-in for Bukkit's Command: a named command with usage and permission (the server maps its aliases).
package org.bukkit.command;

public abstract class Command {
    private final String name;
    private String usage, permission, permissionMessage;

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

    public void setPermission(String permission) { this.permission = permission; }

    public Command setPermissionMessage(String message) { permissionMessage = message; return this; }

    @Override
    public String toString() { return getClass().getSimpleName() + "(" + name + ")"; }
}
