// Stand-in for Bukkit's EquipmentSlot: hands and armour slots (which hand an interaction used).
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD
}
