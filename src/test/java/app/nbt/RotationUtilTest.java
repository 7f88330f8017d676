/*
 * Checks pixel rotation of a 4-wide, 3-high image in quarter turns.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class RotationUtilTest {

    @Test
    void rotatesPixelsOfA4x3Image() {
        // At 90 degrees, (x, y) goes to (h-1-y, x), so (0, 0) lands on (2, 0); 180 gives (3, 2)
        // and 270 gives (0, 3). 45 degrees leaves the point where it is, and counterclockwise 90
        // matches clockwise 270.
        assertEquals(Map.entry(2, 0), RotationUtil.rotate(0, 0, 4, 3, 90));
        assertEquals(Map.entry(3, 2), RotationUtil.rotate(0, 0, 4, 3, 180));
        assertEquals(Map.entry(0, 3), RotationUtil.rotate(0, 0, 4, 3, 270));
        assertEquals(Map.entry(0, 0), RotationUtil.rotate(0, 0, 4, 3, 45));
        assertEquals(Map.entry(0, 3), RotationUtil.rotateCounterclockwise(0, 0, 4, 3, 90));
    }
}
