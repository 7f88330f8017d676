package app.enchant;

import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class EnchantableItem implements ItemDefinition {

    /**
     * Static and not final, so reassigning this prefix changes it for every instance at once.
     */
    private static String PREFIX = "Pitforge_Bow.";

    app.PluginHandle plugin;
    /**
     * Boxed, so these flags stay null until assigned, and unboxing them before then throws
     * NullPointerException.
     */
    Boolean enabled;
    Boolean hidden;
    Map values;
    ItemStack item;
    ItemStack secondaryItem;
    util.ItemHelper helper;
    String displayName;
    String lore;
    String material;
    app.ItemLookup lookup;
    app.MessageConfig messages;
    int percentIncrementPerLevel;
    int maximumEnchantLevel;
    int percentBonusChanceToDrop;
    double chanceIncrementPerLevel;
    // items.yml as loaded through the plugin's config manager
    FileConfiguration configuration = core.enchant.ItemsPlugin.getInstance()
            .getConfigManager()
            .getConfig("items.yml");
}
