/*
 * Describes an enchantable item: its category, active and ranged flags, level, stack and name, and
 * lets points be added.
 */
package app.enchant.enchantments;

import Enchantment2.enchantments.custom.ItemCategory;
import org.bukkit.inventory.ItemStack;

public interface EnchantableItem {

    ItemCategory getCategory();

    Boolean isActive();

    Boolean isRanged();

    int getLevel();

    ItemStack getItem();

    void addPoints(int amount);

    String getName();
}
