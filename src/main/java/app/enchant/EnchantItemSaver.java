/*
 * Writes an enchanted item's settings into its NBT-backed config and refreshes the cached item
 * stack from it. save() stores each enchantment with its level, then display name, type and worth,
 * then upgrade and rarity details in a hidden section. Leather armour gets a colour from the
 * upgrade path, and rarity-based armour attributes follow.
 */
package app.enchant;

import Enchantment2.enchantments.custom.CustomEnchantment;
import java.util.Map;
import java.util.Set;
import nbt.NbtCompound;
import nbt.NbtItem;
import org.bukkit.attribute.Attribute;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public abstract class EnchantItemSaver implements ConfigWritable {

  NbtItem config;
  Map enchantLevels;
  String displayName;
  ItemType itemType;
  int worth;
  EnchantLevel levelRequirements;
  String upgradePath;
  Rarity rarity;
  boolean upgradeable;
  boolean canUpgrade;
  EquipmentSlot armorSlot;
  ItemStack itemStack;

  void save() {
    if (config.getSection("enchantments") == null) {
      config.createSection("enchantments");
    }
    // The map is raw, so keys are cast to CustomEnchantment and values to Integer; an entry of any
    // other type throws ClassCastException.
    for (CustomEnchantment enchant : (Set<CustomEnchantment>) enchantLevels.keySet()) {
      registerEnchant(enchant);
      saveEnchant(enchant, ((Integer) enchantLevels.get(enchant)).intValue());
    }
    config.set("DisplayName", displayName);
    config.set("ItemType", itemType.getName());
    config.set("rpgiworth", Integer.valueOf(worth));
    NbtCompound hidden = config.createSection("if-hidden");
    hidden.set("upgrade-level", Integer.valueOf(levelRequirements.getUpgradeLevel()));
    hidden.set("min-player-level", Integer.valueOf(levelRequirements.getMinPlayerLevel()));
    hidden.set("upgrade-path", upgradePath);
    hidden.set("rarity", rarity.getName());
    hidden.set("upgradeable", Boolean.valueOf(upgradeable));
    hidden.set("can-upgrade", Boolean.valueOf(canUpgrade));
    try {
      // Dyed leather armour: store the colour read from the upgrade path.
      if (config.getItemStack().getItemMeta() instanceof LeatherArmorMeta) {
        NbtCompound display = config.getSection("display");
        // The colour is set only when a display section exists and the path has a color value,
        // which is upper-cased to match an ItemColor constant.
        if (display != null && getPathValue(upgradePath, "color") != null) {
          display.set("color",
              Integer.valueOf(ItemColor.valueOf(getPathValue(upgradePath, "color").toUpperCase()).getColor()));
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
    config.set("rpgi-meta-exists", Boolean.valueOf(true));
    applyAttribute(Attribute.GENERIC_ARMOR, rarity.getArmor(), 0, armorSlot);
    applyAttribute(Attribute.GENERIC_ARMOR_TOUGHNESS, rarity.getArmorToughness(), 0, armorSlot);
    // This is read back last, so the cached stack includes the attributes applied above.
    itemStack = config.getItemStack();
  }

}
