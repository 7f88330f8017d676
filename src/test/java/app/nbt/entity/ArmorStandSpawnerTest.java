/*
 * Checks that ArmorStandSpawner spawns a native entity into the first world of a temporary server
 * and removes it again.
 */
package app.nbt.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import net.minecraft.server.v1_14_R1.Entity;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArmorStandSpawnerTest {
    @Test
    void spawnsAndRemovesANativeArmorStand(@TempDir Path dir) {
        // The static Bukkit server is swapped for a temporary one and restored in finally.
        Server saved = Bukkit.getServer();
        new CraftServer(dir.toFile());
        try {
            World world = Bukkit.getWorlds().get(0);
            ArmorStandSpawner spawner = new ArmorStandSpawner();
            // spawn returns the native handle, and its Bukkit view must be the same object as the
            // world's first entity.
            Entity handle = (Entity) spawner.spawn();
            assertSame(world.getEntities().get(0), handle.getBukkitEntity());
            spawner.remove();
            // After remove the world holds no entities, and the spawner reports the native Entity
            // class as its type.
            assertTrue(world.getEntities().isEmpty());
            assertEquals(Entity.class, spawner.getEntityType().getType());
        } finally {
            Bukkit.setServer(saved);
        }
    }
}
