// Stand-in for Bukkit's ServicePriority: the highest registration of a service wins.
package org.bukkit.plugin;

public enum ServicePriority { Normal }
