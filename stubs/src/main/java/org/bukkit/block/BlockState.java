// Stand-in for Bukkit's BlockState: a snapshot of a block's material, written back by update(); unplaced when held by an item.
package org.bukkit.block;

import java.util.Objects;
import org.bukkit.Material;

public class BlockState {
    private final Block block;
    private Material type;

    public BlockState(Block block) {
        this.block = block;
        type = block.getType();
    }

    /** An unplaced state (the one an item's meta holds). */
    public BlockState(Material type) {
        block = null;
        this.type = type;
    }

    public Material getType() { return type; }

    public boolean update() { return update(false); }

    public boolean update(boolean force) { return update(force, true); }

    /** Writes the snapshot back; without force only when the block still has the snapshot's type. */
    public boolean update(boolean force, boolean applyPhysics) {
        if (block == null) return true;
        if (block.getType() != type && !force) return false;
        block.setType(type);
        return true;
    }

    /** Stand-in only: an independent copy (item meta hands out copies). */
    public BlockState copy() { return block == null ? new BlockState(type) : new BlockState(block); }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((BlockState) o).type == type && ((BlockState) o).block == block; }

    @Override
    public int hashCode() { return Objects.hash(type, block); }

    @Override
    public String toString() { return type.toString(); }
}
