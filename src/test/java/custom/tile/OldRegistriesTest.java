/*
 * On the v1_14 classes, expects an empty entity type map and a NoSuchFieldException from
 * TileReflection.getMapF.
 */
package custom.tile;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OldRegistriesTest {
    @Test
    void oldVersionRegistriesStayEmptyOn114() {
        assertTrue(EntityTypeMaps.getEntityTypes().isEmpty());
        assertThrows(NoSuchFieldException.class, TileReflection::getMapF);
    }
}
