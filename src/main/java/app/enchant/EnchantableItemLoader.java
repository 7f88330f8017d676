/*
 * Rebuilds an enchantable item from NBT tags on an ItemStack, taking worth and display name from
 * top-level tags and the other values from the "if-hidden" compound. Separately, loadLevels fills
 * the inherited enchantments map from a YAML configuration, using the itemConfig, configPath,
 * itemId and levelInfo fields, which need to be set before it runs.
 */
package app.enchant;

import Enchantment2.enchantments.custom.CustomEnchantment;
import java.util.List;
import nbt.NbtCompound;
import nbt.NbtItem;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class EnchantableItemLoader
        extends EnchantableItem
        implements CustomItem {

    FileConfiguration itemConfig;
    String configPath;
    String itemId;
    EnchantLevel levelInfo;

    EnchantableItemLoader(Boolean upgradeable, ItemStack stack, String displayName, Rarity rarity, int upgradeLevel,
            int worth, String upgradePath, int minPlayerLevel, Boolean canUpgrade) {
        super(upgradeable, stack, displayName, rarity, upgradeLevel, 0, worth, upgradePath, minPlayerLevel, canUpgrade);
    }

    public static EnchantableItemLoader load(ItemStack stack) {
        NbtItem taggedItem = new NbtItem(stack);
        NbtCompound config = taggedItem.getCompound("if-hidden");
        Boolean upgradeable = config.getBoolean("upgradeable");
        Boolean canUpgrade = config.getBoolean("can-upgrade");
        int worth = taggedItem.getInteger("rpgiworth");
        int upgradeLevel = config.getInteger("upgrade-level");
        int minPlayerLevel = config.getInteger("min-player-level");
        String displayName = taggedItem.getString("DisplayName");
        String upgradePath = config.getString("upgrade-path");
        // The stored rarity text is upper-cased before lookup, so "rare" resolves to the RARE
        // name; other text fails the valueOf lookup.
        Rarity rarity = Rarity.valueOf(config.getString("rarity")
                .toUpperCase());
        return new EnchantableItemLoader(upgradeable,
                stack, displayName, rarity, upgradeLevel, worth, upgradePath, minPlayerLevel, canUpgrade);
    }

    /**
     * Keys are joined as configPath + group + "." + key, so configPath needs its own trailing
     * separator.
     */
    private String getStringPath(String group,
            String key) {
        return itemConfig.getString(configPath
                + group + "." + key);
    }

    private List getListPath(String group,
            String key) {
        return itemConfig.getStringList(configPath
                + group + "." + key);
    }

    // Each entry of the current level's section holds "<enchantment name>,<level>".
    private void loadLevels() {
        try {
            // For configPath "items.", itemId "sword" and level 2, this reads
            // "items.sword.level.2.enchantments".
            ConfigurationSection configurationSection = itemConfig.getConfigurationSection(configPath
                    + itemId
                    + ".level."
                    + levelInfo.getLevel()
                    + ".enchantments");
            // getKeys(true) walks nested keys as well, and each key's value is parsed as one
            // entry.
            configurationSection.getKeys(true).forEach(key -> {
                // "Sharp Edge,3" becomes the name SHARP_EDGE with level 3.
                enchantments.put(CustomEnchantment.valueOf(configurationSection.getString(key)
                        .split(",")[0].toUpperCase().replaceAll(" ", "_")),
                        Integer.valueOf(configurationSection.getString(key).split(",")[1]));
            });
        } catch (NullPointerException e) {
            // A missing section or an unset field ends loading here, so no enchantments are added.
            e.printStackTrace();
        }
    }
}
