// Stand-in for Bukkit's SkullType: the kinds of skull; the ordinal is the old skull item's data value.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER
}
