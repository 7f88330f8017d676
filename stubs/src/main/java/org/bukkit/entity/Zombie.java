// Stand-in for Bukkit's Zombie: the plain mob the console can hit.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Mob {
    public Zombie(Location location) { super(EntityType.ZOMBIE, location, 20); }
}
