/*
 * Declares horizontal and vertical flip flags and copies them onto an object from optional
 * attributes of an XML DOM element.
 */
package app.nbt;

import org.w3c.dom.Element;

public interface Flippable {
    void setFlipHorizontally(boolean flipHorizontally);

    void setFlipVertically(boolean flipVertically);

    boolean isFlipHorizontally();

    boolean isFlipVertically();

    /**
     * Each attribute is applied only when present, so a missing one leaves the current flag as it
     * was; Boolean.parseBoolean gives true only for "true" in any letter case, and any other text
     * sets false.
     */
    static void readFlipAttributes(Flippable flippable, Element element) {
        if (element.hasAttribute("flipHorizontally")) {
            flippable.setFlipHorizontally(Boolean.parseBoolean(element.getAttribute("flipHorizontally")));
        }
        if (element.hasAttribute("flipVertically")) {
            flippable.setFlipVertically(Boolean.parseBoolean(element.getAttribute("flipVertically")));
        }
    }
}
