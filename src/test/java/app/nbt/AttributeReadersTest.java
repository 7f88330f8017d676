/*
 * Tests the static readers on Flippable, Orientable and Rotatable, which copy XML attributes onto
 * an object through its setters. Shape is a plain holder implementing all three, and xml parses a
 * string into its root element.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class AttributeReadersTest {

    /**
     * Fields are package-visible so the test can preset and read them directly, without going
     * through the setters.
     */
    static class Shape implements Flippable, Orientable, Rotatable {
        boolean h, v;
        Orientation orientation;
        int rotation;
        public void setFlipHorizontally(boolean b) { h = b; }
        public void setFlipVertically(boolean b) { v = b; }
        public boolean isFlipHorizontally() { return h; }
        public boolean isFlipVertically() { return v; }
        public void setOrientation(Orientation o) { orientation = o; }
        public Orientation getOrientation() { return orientation; }
        public void setRotation(int r) { rotation = r; }
        public int getRotation() { return rotation; }
    }

    static Element xml(String s) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    void readsFlipOrientationAndRotation() throws Exception {
        Shape s = new Shape();
        // v is preset to true, and the element carries only flipHorizontally. v staying true shows
        // that an absent attribute leaves the current value untouched.
        s.v = true;
        Flippable.readFlipAttributes(s, xml("<x flipHorizontally=\"true\"/>"));
        assertTrue(s.h);
        assertTrue(s.v);
        // The lower-case attribute value "vertical" maps to Orientation.VERTICAL.
        Orientable.readOrientationAttribute(s, xml("<x orientation=\"vertical\"/>"));
        assertEquals(Orientation.VERTICAL, s.orientation);
        Rotatable.readRotationAttribute(s, xml("<x rotation=\"90\"/>"));
        assertEquals(90, s.rotation);
    }

    @Test
    void rejectsUnknownOrientationAndNonIntegerRotation() {
        Shape s = new Shape();
        // An unknown orientation name fails with IllegalArgumentException and a non-numeric
        // rotation with NumberFormatException; neither falls back to a default.
        assertThrows(IllegalArgumentException.class, () -> Orientable.readOrientationAttribute(s, xml("<x orientation=\"diagonal\"/>")));
        assertThrows(NumberFormatException.class, () -> Rotatable.readRotationAttribute(s, xml("<x rotation=\"ninety\"/>")));
    }
}
