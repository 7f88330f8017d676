// Stand-in for Bukkit's Enchantment: the vanilla enchantments the plug-in puts on items.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4),
            DURABILITY = new Enchantment("DURABILITY", 3);

    private final String name;
    private final int maxLevel;

    private Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public int getStartLevel() { return 1; }

    public int getMaxLevel() { return maxLevel; }

    @Override
    public String toString() { return name; }
}
