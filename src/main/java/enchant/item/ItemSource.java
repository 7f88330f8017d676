/*
 * A single-method contract for turning something into an ItemStack.
 */
package enchant.item;

import org.bukkit.inventory.ItemStack;

public interface ItemSource {
    ItemStack toItemStack();
}
