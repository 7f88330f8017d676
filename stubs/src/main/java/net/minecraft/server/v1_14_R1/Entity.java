// Stand-in for the Minecraft server's entity: the native handle behind a Bukkit entity.
package net.minecraft.server.v1_14_R1;

import org.bukkit.craftbukkit.v1_14_R1.entity.CraftEntity;

public class Entity {
    private final CraftEntity bukkitEntity;

    public Entity(CraftEntity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public CraftEntity getBukkitEntity() { return bukkitEntity; }
}
