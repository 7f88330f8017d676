/*
 * Checks that CustomEntityFunction and TileInstanceSupplier build an instance of the class they
 * are given, with the world passed to a one-argument constructor, and that otherwise they log an
 * error and return what their fallback yields.
 */
package custom.tile;

import static org.junit.jupiter.api.Assertions.*;

import harness.PluginTestBase;
import net.minecraft.server.v1_14_R1.World;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class FactoriesTest extends PluginTestBase {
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
    void buildThroughTheirConstructorsElseLogAndFallBack() {
        // start() returns everything logged so far, and each later output() drains only new text,
        // so log gathers both.
        String log = start();
        World world = new World(Bukkit.getWorlds().get(0));
        assertSame(world, ((Mob) new CustomEntityFunction(Mob.class, w -> null).apply(world)).world);
        assertInstanceOf(Tile.class, new TileInstanceSupplier(Tile.class, () -> null).get());
        assertFalse((log += output()).contains("Error while creating"));

        // Tile has no constructor taking a World and AbstractTile is abstract, so both calls are
        // expected to log and return the fallback value.
        assertEquals("entity", new CustomEntityFunction(Tile.class, w -> "entity").apply(world));
        assertEquals("tile", new TileInstanceSupplier(AbstractTile.class, () -> "tile").get());
        log += output();
        assertTrue(log.contains("Error while creating custom entity instance!"));
        assertTrue(log.contains("Error while creating custom tile instance!"));
    }
}
