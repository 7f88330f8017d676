// Stand-in for Bukkit's World: its entities and blocks, and a record of what happened in it (sounds, particles, spawns, drops, damage, effects).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    /** Stand-in only: the live entity list (entities add and remove themselves). */
    public final List<Entity> entities = new ArrayList<>();
    /** Stand-in only: what happened here, oldest first ("sound ...", "particle ...", "spawned ...", "dropped ..."); the reader clears it. */
    public final List<String> events = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public List<Entity> getNearbyEntities(Location l, double x, double y, double z) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            Location p = e.getLocation();
            if (Math.abs(p.getX() - l.getX()) <= x && Math.abs(p.getY() - l.getY()) <= y && Math.abs(p.getZ() - l.getZ()) <= z) out.add(e);
        }
        return out;
    }

    /** Creates an entity of the class (each has a constructor taking its Location) and records it. */
    public <T extends Entity> T spawn(Location l, Class<T> type) {
        T e;
        try {
            l = l.clone();
            l.setWorld(this);
            e = type.getConstructor(Location.class).newInstance(l);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + type, ex);
        }
        record("spawned " + e.getType() + " at " + l);
        return e;
    }

    public Entity spawnEntity(Location l, EntityType type) { return spawn(l, type.getEntityClass()); }

    public Item dropItem(Location l, ItemStack item) {
        Item e = spawn(l, Item.class);
        e.setItemStack(item);
        record("dropped " + item + " at " + l);
        return e;
    }

    public Item dropItemNaturally(Location l, ItemStack item) { return dropItem(l, item); }

    public void playSound(Location l, Sound sound, float volume, float pitch) { record("sound " + sound + " at " + l); }

    public void spawnParticle(Particle p, Location l, int count) { record("particle " + p + " x" + count + " at " + l); }

    public void spawnParticle(Particle p, Location l, int count, double dx, double dy, double dz) { spawnParticle(p, l, count); }

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z)); }

    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    /** Stand-in only: one server tick (potion effects run down). */
    public void tick() {
        for (Entity e : entities) if (e instanceof LivingEntity l) l.tickEffects();
    }

    /** Stand-in only: adds a line to {@link #events}. */
    public void record(String event) { events.add(event); }
}
