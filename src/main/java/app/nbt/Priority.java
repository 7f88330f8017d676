/*
 * Six levels declared from LOWEST through HIGHEST to MONITOR; ordinal and compareTo follow this
 * declaration order.
 */
package app.nbt;

public enum Priority {
    LOWEST,
    LOW,
    NORMAL,
    HIGH,
    HIGHEST,
    MONITOR,
}
