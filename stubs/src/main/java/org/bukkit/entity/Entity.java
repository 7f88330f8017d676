// Stand-in for Bukkit's Entity: a thing in a world with an id, a place, a velocity and a name; it joins its world's entity list when made.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftEntity;
import org.bukkit.util.Vector;

public class Entity extends CraftEntity {
    private final EntityType type;
    private final UUID uuid;
    private final Location location;
    private Vector velocity = new Vector();
    private String customName;
    protected boolean dead;

    public Entity(EntityType type, Location location) { this(type, location, UUID.randomUUID()); }

    protected Entity(EntityType type, Location location, UUID uuid) {
        this.type = type;
        this.location = location.clone();
        this.uuid = uuid;
        if (location.getWorld() != null) location.getWorld().entities.add(this);
    }

    public EntityType getType() { return type; }

    public UUID getUniqueId() { return uuid; }

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return location.getWorld(); }

    public Vector getVelocity() { return velocity.clone(); }

    public void setVelocity(Vector v) { velocity = v.clone(); }

    /** The custom name, else the type's name ("Armor stand"). */
    public String getName() {
        if (customName != null) return customName;
        String n = type.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    public void setCustomName(String name) { customName = name; }

    public boolean isDead() { return dead; }

    public void remove() {
        dead = true;
        getWorld().entities.remove(this);
    }

    /** Entities of this world within x, y, z of this one, itself excluded. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> out = getWorld().getNearbyEntities(location, x, y, z);
        out.remove(this);
        return out;
    }

    @Override
    public String toString() { return getName(); }
}
