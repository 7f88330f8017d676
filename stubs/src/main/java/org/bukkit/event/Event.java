// Stand-in for Bukkit's Event: base of everything PluginManager.callEvent dispatches.
package org.bukkit.event;

public abstract class Event {
    public HandlerList getHandlers() { return null; }

    public String getEventName() { return getClass().getSimpleName(); }
}
