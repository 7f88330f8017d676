// Stand-in for Bukkit's Attribute: the generic attributes item modifiers name.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH, GENERIC_MOVEMENT_SPEED, GENERIC_ARMOR, GENERIC_ARMOR_TOUGHNESS
}
