/*
 * Applies, removes and queries custom enchantments by level, and adds an attribute modifier with
 * an amount and an operation code for one equipment slot.
 */
package app.enchant.effect;

import Enchantment2.enchantments.custom.CustomEnchantment;
import app.enchant.EquipmentSlot;
import org.bukkit.attribute.Attribute;

public interface EnchantmentHandler {

    void apply(CustomEnchantment effect, int level);

    void remove(CustomEnchantment effect);

    boolean isEnchanted(CustomEnchantment effect);

    int getEnchantmentLevel(CustomEnchantment enchantmentEffect);

    void addAttribute(Attribute attribute, double amount, int operation, EquipmentSlot slot);
}
