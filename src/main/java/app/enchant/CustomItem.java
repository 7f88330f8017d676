/*
 * A contract for anything that can build its own ItemStack on demand.
 */
package app.enchant;

import org.bukkit.inventory.ItemStack;

public interface CustomItem {
    ItemStack createItem();
}
