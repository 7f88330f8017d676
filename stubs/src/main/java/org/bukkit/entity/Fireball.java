// Stand-in for Bukkit's Fireball: explosion yield, whether it sets fire, and its direction.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Fireball extends Projectile {
    private float yield = 1;
    private boolean incendiary = true;

    public Fireball(Location location) { super(EntityType.FIREBALL, location); }

    public float getYield() { return yield; }

    public void setYield(float yield) { this.yield = yield; }

    public boolean isIncendiary() { return incendiary; }

    public void setIsIncendiary(boolean incendiary) { this.incendiary = incendiary; }

    public Vector getDirection() { return getVelocity(); }

    public void setDirection(Vector direction) { setVelocity(direction); }
}
