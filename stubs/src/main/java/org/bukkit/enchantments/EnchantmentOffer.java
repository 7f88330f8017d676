// Stand-in for Bukkit's EnchantmentOffer: an enchantment table offer (enchantment, level, cost).
package org.bukkit.enchantments;

public class EnchantmentOffer {
    private final Enchantment enchantment;
    private final int enchantmentLevel, cost;

    public EnchantmentOffer(Enchantment enchantment, int enchantmentLevel, int cost) {
        this.enchantment = enchantment;
        this.enchantmentLevel = enchantmentLevel;
        this.cost = cost;
    }

    public Enchantment getEnchantment() { return enchantment; }

    public int getEnchantmentLevel() { return enchantmentLevel; }

    public int getCost() { return cost; }
}
