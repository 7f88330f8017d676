// Stand-in for Bukkit's EnchantmentOffer: an enchantment table offer (the plug-in only names the type).
package org.bukkit.enchantments;

public class EnchantmentOffer {
}
