// Stand-in for Bukkit's BlockStateMeta: the block state an item carries (a shield's banner); handed out and stored as copies.
package org.bukkit.inventory.meta;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.block.Banner;
import org.bukkit.block.BlockState;

public class BlockStateMeta extends ItemMeta {
    private BlockState state;

    /** A copy of the stored state, or a plain white banner when none is stored. */
    public BlockState getBlockState() { return state == null ? new Banner(Material.WHITE_BANNER) : state.copy(); }

    public void setBlockState(BlockState blockState) {
        if (blockState == null) throw new NullPointerException("blockState must not be null");
        state = blockState.copy();
    }

    @Override
    public BlockStateMeta clone() {
        BlockStateMeta m = (BlockStateMeta) super.clone();
        m.state = state == null ? null : state.copy();
        return m;
    }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(state, ((BlockStateMeta) o).state); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), state); }

    @Override
    public String toString() { return super.toString() + (state == null ? "" : " " + state); }
}
