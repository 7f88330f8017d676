/*
 * The two orientations, matched by name against an upper-cased attribute value.
 */
package app.nbt;

public enum Orientation {
    HORIZONTAL,
    VERTICAL,
    ;
}
