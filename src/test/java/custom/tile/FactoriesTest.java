package custom.tile;

import static org.junit.jupiter.api.Assertions.*;

import host.Console;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import net.minecraft.server.v1_14_R1.World;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FactoriesTest {
    public static class Mob {
        final World world;

        public Mob(World world) {
            this.world = world;
        }
    }

    public static class Tile {
    }

    public abstract static class AbstractTile {
    }

    @Test
    void buildThroughTheirConstructorsElseLogAndFallBack(@TempDir Path dir) {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Console console = new Console(dir.toFile(), new PrintStream(log, true));
        console.load(new File("target/classes"));
        try {
            World world = new World(Bukkit.getWorlds().get(0));
            assertSame(world, ((Mob) new CustomEntityFunction(Mob.class, w -> null).apply(world)).world);
            assertInstanceOf(Tile.class, new TileInstanceSupplier(Tile.class, () -> null).get());
            assertFalse(log.toString().contains("Error while creating"));

            assertEquals("entity", new CustomEntityFunction(Tile.class, w -> "entity").apply(world));
            assertEquals("tile", new TileInstanceSupplier(AbstractTile.class, () -> "tile").get());
            assertTrue(log.toString().contains("Error while creating custom entity instance!"));
            assertTrue(log.toString().contains("Error while creating custom tile instance!"));
        } finally {
            console.exec("stop");
        }
    }
}
