// Stand-in for Bukkit's Block: one position of a world and its material.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftBlockEntityState;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public Location getLocation() { return new Location(world, x, y, z); }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    /** A snapshot of the block; a chest's carries its block entity. */
    public BlockState getState() { return type == Material.CHEST ? new CraftBlockEntityState(this) : new BlockState(this); }
}
