/*
 * Checks ChestBlockHolder against a live test server: the chest tag it reads, its tag kind, and
 * that refresh puts the original block back.
 */
package app.nbt.chest;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChestBlockHolderTest {
    @Test
    void readsAChestTagAndPutsTheBlockBack(@TempDir Path dir) {
        // Bukkit keeps one static server, so the current one is saved here and restored in
        // finally. Otherwise later tests would see this temporary server.
        Server saved = Bukkit.getServer();
        new CraftServer(dir.toFile());
        try {
            World world = Bukkit.getWorlds().get(0);
            Block block = world.getBlockAt(world.getSpawnLocation());
            Material before = block.getType();
            // Creating the holder places a chest at the first world's spawn and reads its tag;
            // refresh then restores the block type seen before.
            ChestBlockHolder holder = new ChestBlockHolder();
            assertEquals("minecraft:chest", ((NBTTagCompound) holder.getValue()).getString("id"));
            assertEquals(NbtTypes.Tag.COMPOUND, holder.getTag());
            assertEquals(Material.CHEST, block.getType());
            holder.refresh();
            assertEquals(before, block.getType());
        } finally {
            Bukkit.setServer(saved);
        }
    }
}
