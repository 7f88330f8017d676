// Stand-in for Bukkit's DyeColor: the dye colours banner bases and patterns use here.
package org.bukkit;

public enum DyeColor {
    WHITE, RED, BLACK
}
