package app.enchant.item;

import Enchantment2.enchantments.custom.CustomEnchantment;

public abstract class EnchantableItem
   implements Enchantable {

    Double damage;
    int baseLevel;
    CustomEnchantment config;

    // Recalculates the damage value from the level setting and then signals that the item has changed.
    void updateDamage() {
        damage = Double
                .valueOf(computeDamage(baseLevel, "level." + config.getKey() + ".damage"));
        // Runs after the assignment so listeners see the new damage.
        notifyChanged();
    }
}
