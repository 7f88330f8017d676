/*
 * Checks that CsvReader.readCsv splits quoted fields, resolves escapes and drops blank lines.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class CsvReaderTest {

    @Test
    void readsQuotedFieldsAndEscapesSkippingEmptyLines() {
        // The input holds a quoted comma, a blank line, a backslash-u escape and a doubled quote.
        // It yields two rows, with the escape turned into "A" and the doubled quote into one
        // quote.
        List<String[]> rows = CsvReader.readCsv(new ByteArrayInputStream(
                "a,\"b,c\"\n\n\\u0041,\"x\"\"y\"".getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, rows.size());
        assertArrayEquals(new String[]{"a", "b,c"}, rows.get(0));
        assertArrayEquals(new String[]{"A", "x\"y"}, rows.get(1));
    }
}
