/*
 * Static helpers that read custom enchantments from an item's NBT "enchantments" tag, where each
 * one is stored under "enchantment." plus its key. The ItemStack methods wrap the item in an
 * NbtItem and treat any NullPointerException as absence. getMaxEnchantmentLevel combines the
 * presence and level checks over a player's armour and off hand.
 */
package Enchantment2.core.enchantment;

import Enchantment2.enchantments.custom.CustomEnchantment;
import nbt.NbtItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface EnchantmentChecks
{
    public static boolean chance(int percent)
    {
        // Math.random is in [0,1), so percent 25 passes when the draw is below 0.25; 0 never
        // passes and 100 always does.
        if (Math.random() < percent * 0.01)
        {
            return true;
        }
        return false;
    }
    
    public static boolean hasEnchantmentTag(NbtItem item, CustomEnchantment enchantment)
    {
        // Nothing is caught here, so the item must already carry an "enchantments" tag.
        return item.getTag("enchantments").getKeys().contains("enchantment." + enchantment.getKey());
    }
    public static boolean hasEnchantment(ItemStack item, CustomEnchantment enchantment)
    {
        try
        {
            return new NbtItem(item).getTag("enchantments").getKeys().contains("enchantment." + enchantment.getKey());
        }
        catch (NullPointerException e)
        {
            // A null anywhere in the lookup chain counts as not enchanted.
            return false;
        }
    }
    
    public static int getEnchantmentLevel(ItemStack item, CustomEnchantment enchantment)
    {
        try
        {
            return new NbtItem(item).getTag("enchantments").getInt("enchantment." + enchantment.getKey());
        }
        catch(NullPointerException e)
        {
            // The same failure gives level 0.
            return 0;
        }
    }
    
    // Highest level across armour and off hand; -1 when no item carries the enchantment
    public static int getMaxEnchantmentLevel(Player player, CustomEnchantment enchantment)
    {
        List<ItemStack> items = new ArrayList<ItemStack>();
        items.add(player.getInventory().getHelmet());
        items.add(player.getInventory().getChestplate());
        items.add(player.getInventory().getLeggings());
        items.add(player.getInventory().getBoots());
        items.add(player.getInventory().getItemInOffHand());
        
        // Starting at -1 keeps "none found" apart from a stored level of 0; boots alone at level 3
        // give 3.
        int highestLevel = -1;
        
        for (ItemStack item : items)
        {
            // Empty slots can be null and are skipped.
            if(item != null)
            {
                if (hasEnchantment(item, enchantment))
                {
                    int Level = getEnchantmentLevel(item, enchantment);
                    if (Level > highestLevel)
                    {
                        highestLevel = Level;
                    }
                }
            }
        }
        
        return highestLevel;
    }
}
