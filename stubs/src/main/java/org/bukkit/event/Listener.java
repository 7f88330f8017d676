// Stand-in for Bukkit's Listener: marks objects whose @EventHandler methods PluginManager registers.
package org.bukkit.event;

public interface Listener {
}
