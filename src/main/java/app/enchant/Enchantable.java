/*
 * Exposes an item's stack, enchantment map and source, and lets it be switched on or off.
 */
package app.enchant;

import java.util.Map;
import org.bukkit.inventory.ItemStack;

import app.EnchantSource;

public interface Enchantable {
    ItemStack getItemStack();
    Map getEnchantMap();
    EnchantSource getSource();
    void setEnabled(boolean z);
}
