/*
 * Gives an object an integer rotation that can be set from an optional attribute of an XML DOM
 * element.
 */
package app.nbt;

import org.w3c.dom.Element;

public interface Rotatable {

    void setRotation(int rotation);

    int getRotation();

    static void readRotationAttribute(Rotatable rotatable, Element element) {
        if (element.hasAttribute("rotation")) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and the parsed
            // number is passed on with no range applied.
            rotatable.setRotation(Integer.parseInt(element.getAttribute("rotation")));
        }
    }

}
