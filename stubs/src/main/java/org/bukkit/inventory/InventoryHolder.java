// Stand-in for Bukkit's InventoryHolder: whatever owns an inventory (a player, a menu).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
