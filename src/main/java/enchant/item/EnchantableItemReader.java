/*
 * Builds an enchantable item from data stored on an ItemStack and writes it back out. read pulls
 * flags, levels, name, upgrade path and rarity from a hidden compound, plus worth and display name
 * from top-level keys, then hands them to the superclass. Configuration lookups join a fixed root
 * prefix with an upgrade path or item key. toItemStack applies the stored data, then the meta,
 * then the lore, and returns the item.
 */
package enchant.item;

import Enchantment2.enchantments.custom.CustomEnchantment;
import app.enchant.EnchantableItem;
import app.enchant.Rarity;
import nbt.NbtCompound;
import nbt.NbtItem;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

// Reads an item's enchantable settings from its stored data and its configuration, and builds the result.
public class EnchantableItemReader extends EnchantableItem implements ItemSource {
    /**
     * Key segments are appended directly after this prefix, so it must keep its trailing dot.
     */
    static String ROOT_PATH = "Pitforge_Bow.";
    String ITEM_KEY;

    EnchantableItemReader(Boolean upgradeable, ItemStack stack, String displayName, Rarity rarity, int upgradeLevel,
            int worth, String upgradePath, int minPlayerLevel, Boolean canUpgrade) {
        // The sixth superclass argument is fixed at 0 instead of being read from the item.
        super(upgradeable, stack, displayName, rarity, upgradeLevel, 0, worth, upgradePath, minPlayerLevel, canUpgrade);
    }

    public static EnchantableItemReader read(ItemStack stack) {
        NbtItem nbt = new NbtItem(stack);
        NbtCompound hidden = nbt.getCompound("if-hidden");
        Boolean upgradeable = hidden.getBoolean("upgradeable");
        Boolean canUpgrade = hidden.getBoolean("can-upgrade");
        int worth = nbt.getInt("rpgiworth");
        int upgradeLevel = hidden.getInt("upgrade-level");
        int minPlayerLevel = hidden.getInt("min-player-level");
        String displayName = nbt.getString("DisplayName");
        String upgradePath = hidden.getString("upgrade-path");
        // The stored text is upper-cased before the enum lookup, so "rare" resolves to RARE. A
        // missing value throws a NullPointerException, and an unknown name throws an
        // IllegalArgumentException.
        Rarity rarity = Rarity.valueOf(hidden.getString("rarity").toUpperCase());
        var evolvingItem = new EnchantableItemReader(
                upgradeable,
                stack,
                displayName,
                rarity,
                upgradeLevel,
                worth,
                upgradePath,
                minPlayerLevel,
                canUpgrade
        );
        return evolvingItem;
    }

    private String getPathString(String upgradePath, String property) {
        // For example, upgradePath "tier2" and property "name" read the key
        // "Pitforge_Bow.tier2.name".
        return config.getString(ROOT_PATH + upgradePath + "." + property);
    }

    // Each configured entry reads as "name,level".
    private void loadEnchantments() {
        try {
            ConfigurationSection section = config.getConfigurationSection(
                    ROOT_PATH + ITEM_KEY + ".level." + level.getLevel() + ".enchantments");
            // getKeys(true) walks nested keys too. An entry "fire aspect,2" looks up FIRE_ASPECT
            // and maps it to 2.
            section.getKeys(true)
                    .forEach(key ->
                            enchantments.put(
                                    CustomEnchantment.valueOf(
                                            section.getString(key)
                                                    .split(",")[0]
                                                    .toUpperCase()
                                                    .replaceAll(" ", "_")
                                    ),
                                    Integer.valueOf(
                                            section.getString(key)
                                                    .split(",")[1]
                                    )
                            )
                    );
        } catch (NullPointerException e) {
            // Only a missing section or value is caught here, and entries already put are kept. A
            // missing comma, a bad number or an unknown enchantment still throws.
            e.printStackTrace();
        }
    }

    @Override
    public ItemStack toItemStack() {
        // applyNbt runs first, before the meta and lore steps.
        applyNbt();
        applyMeta();
        applyLore();
        return item;
    }

    void applyNbt() {
        prepareItem();
        finishItem();
    }

    // applyMeta has already set the lore.
    void applyLore() {
    }

}
