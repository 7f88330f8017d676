// Stand-in for Bukkit's HandlerList: events declare one; dispatch lives in PluginManager.
package org.bukkit.event;

public class HandlerList {
}
