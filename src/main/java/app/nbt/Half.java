/*
 * Two-constant enum naming an upper or a lower half.
 */
package app.nbt;

public enum Half {
    TOP,
    BOTTOM
}
