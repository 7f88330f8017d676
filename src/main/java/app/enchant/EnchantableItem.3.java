package app.enchant;

import core.enchant.CustomEnchant.EnchantType;
import org.bukkit.attribute.Attribute;

public class EnchantableItem implements Enchantable  {

    public void addEnchantment(EnchantType type, int i)
    {
        switch (type) {
            case REINFORCED:
                // Reinforced raises max health instead of being stored as an enchantment
                this.setAttribute(Attribute.GENERIC_MAX_HEALTH, 2 * (Integer) this.enchantValues.get(type), 0, attributeOperation);
                break;
            default:
                // Every method builds the same "enchantment." plus type key path, so changing it
                // in one place breaks the others.
                itemData.getSection("enchantments").set("enchantment." + type.getKey(), i);
                break;
        }
    }

    public void removeEnchantment(EnchantType type) {
        itemData.getSection("enchantments").remove("enchantment." + type.getKey());
    }

    /**
     * addEnchantment never writes REINFORCED into this section, so that type is not found here
     * after being added.
     */
    public boolean hasEnchantment(EnchantType type) {
        return itemData.getSection("enchantments").getKeys().contains("enchantment." + type.getKey());
    }

    public int getEnchantmentLevel(EnchantType type) {
        return itemData.getSection("enchantments").getInt("enchantment." + type.getKey());
    }
}
