// Stand-in for Bukkit's Projectile: an entity with a shooter.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity {
    private ProjectileSource shooter;

    public Projectile(EntityType type, Location location) { super(type, location); }

    public ProjectileSource getShooter() { return shooter; }

    public void setShooter(ProjectileSource source) { shooter = source; }
}
