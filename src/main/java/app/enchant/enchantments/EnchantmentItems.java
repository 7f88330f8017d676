/*
 * Holds the enchanting state of one item: its category, active and upgradable flags, level,
 * points, item and name. It lists the custom enchantments whose keys appear in the owning config's
 * values. addPoints accumulates points, caps them at 187 and then stops further progress.
 */
package app.enchant.enchantments;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.enchantments.custom.ItemCategory;
import app.enchant.EnchantLevel;
import app.enchant.config.ItemEnchantConfig;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class EnchantmentItems
        implements EnchantableItem {

    ItemEnchantConfig owner;
    ItemCategory category;
    /**
     * Boxed, so it is null until assigned; isActive returns it unchanged.
     */
    Boolean active;
    int level;
    int points;
    ItemStack item;
    Boolean upgradable;
    EnchantLevel pointLevel;
    String name;

    //Enchantment lists

    public List getAvailableEnchantments() {
        // A fresh list is built on each call, and it stays empty when the owner is disabled.
        List list = new ArrayList();
        //Add every enchantment whose key the owner accepts
        if (owner.isEnabled())
            for (CustomEnchantment enchantment : CustomEnchantment.values())
                if (owner.getValues().containsKey("enchantment." + enchantment.getKey())) {
                    list.add(enchantment);
                }
        //Return list
        return list;
    }

    //Logic

    public boolean hasAvailableEnchantments() {
        return !getAvailableEnchantments().isEmpty();
    }

    //Getters

    @Override
    public ItemCategory getCategory() {
        //Return category
        return category;
    }

    @Override
    public Boolean isActive() {
        //Return active field
        return active;
    }

    @Override
    public Boolean isRanged() {
        // This is false for every item, whatever its category.
        return false;
    }

    @Override
    public int getLevel() {
        //Return level
        return level;
    }

    @Override
    public ItemStack getItem() {
        //Return item
        return item;
    }

    //Setters

    @Override
    public void addPoints(int amount) {
        //Add points
        points += amount;
        //Clamp at the maximum and stop further progress
        if (points > 187) {
            // For example, 180 points plus 10 gives 190, which is clamped to 187 and clears both
            // flags; a total of exactly 187 leaves the flags as they were.
            points = 187;
            active = false;
            upgradable = false;
        }
        // This runs after clamping, so the level never reflects a value above the cap.
        pointLevel = EnchantLevel.fromPower(points);
    }

    @Override
    public String getName() {
        //Return name
        return name;
    }
}
