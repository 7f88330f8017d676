package app.enchant.item;

public class EnchantableItem
   implements Enchantable {

    // Recalculates the damage value from the level setting and then signals that the item has changed.
    void updateDamage() {
        damage = Double
                .valueOf(computeDamage(baseLevel, "level." + config.getKey() + ".damage"));
        // Runs after the assignment so listeners see the new damage.
        notifyChanged();
    }
}
