// Stand-in for Bukkit's Wolf.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends Mob {
    public Wolf(Location location) { super(EntityType.WOLF, location, 8); }
}
