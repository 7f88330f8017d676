// Stand-in for CraftBukkit's CraftBlockEntityState: the state of a block with a block entity (a chest), holding its snapshot.
package org.bukkit.craftbukkit.v1_14_R1.block;

import net.minecraft.server.v1_14_R1.TileEntity;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockEntityState extends BlockState {
    private final TileEntity snapshot;

    public CraftBlockEntityState(Block block) {
        super(block);
        snapshot = new TileEntity("minecraft:" + block.getType().name().toLowerCase(), block.getX(), block.getY(), block.getZ());
    }

    protected TileEntity getSnapshot() {
        return snapshot;
    }
}
