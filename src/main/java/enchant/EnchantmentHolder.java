/*
 * Exposes an enchantment's maximum level, default item, active and hidden flags, icon and name,
 * and lets progress be added.
 */
package enchant;

import app.enchant.EnchantableItem;
import org.bukkit.inventory.ItemStack;

public interface EnchantmentHolder {

    int getMaxLevel();

    EnchantableItem getDefault();

    Boolean isActive();

    Boolean isHidden();

    ItemStack getIcon();

    void addProgress(int amount);

    String getName();
}
