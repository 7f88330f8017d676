/*
 * Gives an object an Orientation that can be set from an optional attribute of an XML DOM element.
 */
package app.nbt;

import java.util.Locale;

import org.w3c.dom.Element;

public interface Orientable {

    void setOrientation(Orientation orientation);

    Orientation getOrientation();

    static void readOrientationAttribute(Orientable orientable, Element element) {
        if (element.hasAttribute("orientation")) {
            // Upper-casing with Locale.ROOT lets "vertical" match VERTICAL under any default
            // locale; text naming neither constant makes valueOf throw IllegalArgumentException.
            orientable.setOrientation(Orientation.valueOf(element.getAttribute("orientation")
                    .toUpperCase(Locale.ROOT)));
        }
    }
}
