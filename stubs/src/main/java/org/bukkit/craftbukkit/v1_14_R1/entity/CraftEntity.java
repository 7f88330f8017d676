// Stand-in for CraftBukkit's CraftEntity: the base of every Bukkit entity, keeping its native handle.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import net.minecraft.server.v1_14_R1.Entity;

public abstract class CraftEntity {
    private Entity handle;

    public Entity getHandle() {
        if (handle == null) handle = new Entity(this);
        return handle;
    }
}
