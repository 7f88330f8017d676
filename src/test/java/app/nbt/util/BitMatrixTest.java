/*
 * Checks BitMatrix, which is built from rows of '0' and '1' characters and read by column and row.
 */
package app.nbt.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BitMatrixTest {

    @Test
    void readsBitsByColumnAndRow() {
        // get takes the column first, so get(1, 0) reads column 1 of row "10", which is false.
        BitMatrix m = new BitMatrix("10", "01");
        assertEquals(2, m.countSet());
        assertTrue(m.get(0, 0));
        assertFalse(m.get(1, 0));
        assertArrayEquals(new boolean[]{true, false}, m.getColumn(0));
        // getRow returns a copy, so writing into it leaves the matrix unchanged.
        m.getRow(0)[1] = true;
        assertArrayEquals(new boolean[]{true, false}, m.getRow(0));
    }

    @Test
    void rejectsUnequalRowsAndOtherCharacters() {
        // Rows of unequal length and characters other than '0' and '1' are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new BitMatrix("10", "0"));
        assertThrows(IllegalArgumentException.class, () -> new BitMatrix("12"));
    }
}
