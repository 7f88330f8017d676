// Stand-in for Bukkit's Particle: the particles the plug-in spawns.
package org.bukkit;

public enum Particle {
    CLOUD, FIREWORKS_SPARK, REDSTONE, SNOW_SHOVEL
}
