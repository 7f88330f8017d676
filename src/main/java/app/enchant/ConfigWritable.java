/*
 * Registers and saves custom enchantments, reads a value by path and key, and applies an attribute
 * modifier to an equipment slot.
 */
package app.enchant;

import Enchantment2.enchantments.custom.CustomEnchantment;
import org.bukkit.attribute.Attribute;

public interface ConfigWritable {
  void registerEnchant(CustomEnchantment enchant);
  void saveEnchant(CustomEnchantment enchant, int level);
  String getPathValue(String path, String key);
  void applyAttribute(Attribute attribute, double amount, int operation, EquipmentSlot slot);
}
