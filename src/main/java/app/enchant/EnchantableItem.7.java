package app.enchant;

import app.Rarity;
import core.enchant.enchantment.Enchantment;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class EnchantableItem implements ItemDefinition {

    public static EnchantableItem fromItem(ItemStack itemStack) {
        // Get the NBT item and its section
        NbtItems.NbtItem nbtItem = new NbtItems.NbtItem(itemStack);
        ItemConfig config = nbtItem.getSection("if-hidden");

        // Extract basic properties
        Boolean upgradeable = config.getBoolean("upgradeable");
        Boolean canUpgrade = config.getBoolean("can-upgrade");
        // Worth and display name come from the item's top-level NBT, not from the "if-hidden"
        // section.
        int rpgiWorth = nbtItem.getInt("rpgiworth");
        int upgradeLevel = config.getInt("upgrade-level");
        int minPlayerLevel = config.getInt("min-player-level");
        String displayName = nbtItem.getString("DisplayName");
        String upgradePath = config.getString("upgrade-path");
        Double bowDamage = config.getDouble("bow-damage");

        // Attack speed is read but not used here
        config.getDouble("attack-speed");

        // Process rarity
        String rarityStr = config.getString("rarity").toUpperCase();
        // The rarity text is upper-cased before lookup, so "epic" is looked up as "EPIC".
        Rarity rarity = Rarity.valueOf(rarityStr);

        // Create and return the EnchantableItem
        return new EnchantableItem(
                upgradeable,
                itemStack,
                displayName,
                rarity,
                upgradeLevel,
                bowDamage,
                rpgiWorth,
                upgradePath,
                minPlayerLevel,
                canUpgrade
        );
    }

    /**
     * Builds a dotted path, e.g. section "sword" and key "name" give CONFIG_PREFIX + "sword.name".
     */
    private String getConfigString(String section, String key) {
        return settings.getString(CONFIG_PREFIX + section + "." + key);
    }

    private void loadEnchantments() {
        ConfigurationSection configurationSection = settings.getConfigurationSection(CONFIG_PREFIX + ITEM_ID + ".level." + itemType.getKeyName() + ".enchantments");

        // Each entry is written as "name,level"
        configurationSection.getKeys(true).forEach(item -> {
            // Each entry is "name,level": the name is upper-cased with spaces turned to
            // underscores, so "sharp edge,3" becomes SHARP_EDGE at level 3.
            enchantments.put(Enchantment.valueOf((configurationSection.getString(item).split(",")[0]).toUpperCase().replaceAll(" ", "_")), Integer.valueOf(configurationSection.getString(item).split(",")[1]));
        });
    }
}
