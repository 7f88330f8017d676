// Stand-in for Bukkit's EventPriority: the order handlers run in (the plug-in uses the default).
package org.bukkit.event;

public enum EventPriority { NORMAL }
