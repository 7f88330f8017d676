// Stand-in for Bukkit's ProjectileSource: what can shoot a projectile (a living entity).
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
