// Stand-in for Bukkit's Fireball: explosion yield and whether it sets fire.
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Projectile {
    private float yield = 1;
    private boolean incendiary = true;

    public Fireball(Location location) { super(EntityType.FIREBALL, location); }

    public float getYield() { return yield; }

    public void setYield(float yield) { this.yield = yield; }

    public void setIsIncendiary(boolean incendiary) { this.incendiary = incendiary; }
}
