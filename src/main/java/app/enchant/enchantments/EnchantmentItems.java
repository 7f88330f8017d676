package app.enchant.enchantments;

import app.enchant.ItemCategory;
import app.enchant.LevelTable;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;
import shared.enchantments.EnchantmentCatalog;

public class EnchantmentItems
        implements EnchantableItem {

    //Enchantment lists

    public List getAvailableEnchantments() {
        // A new list is built on every call. It is empty whenever the owner is disabled.
        List list = new ArrayList();
        //Add every enchantment whose key the owner accepts
        if (owner.isEnabled())
            for (EnchantmentCatalog.Registry.EnchantmentFunctions enchantment : EnchantmentCatalog.Registry.EnchantmentFunctions.values())
                if (owner.hasPermission("enchantment." + enchantment.getKey())) {
                    list.add(enchantment);
                }
        //Return list
        return list;
    }

    //Logic

    public boolean hasAvailableEnchantments() {
        // Builds the whole list only to test whether it is empty.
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
            // Example: 180 points plus 10 gives 187, and the item stops being active and
            // upgradable.
            points = 187;
            active = false;
            upgradable = false;
        }
        // Runs after the clamp, so the level always comes from at most 187 points.
        pointLevel = LevelTable.levelFor(points);
    }

    @Override
    public String getName() {
        //Return name
        return name;
    }
}
