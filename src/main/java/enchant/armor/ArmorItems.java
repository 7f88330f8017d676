package enchant.armor;

import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import common.CustomItem;
import enchant.ArmorHandler;
import enchant.ChestplateData;
import enchant.HelmetData;
import enchant.LeggingsData;
import plugin.core.MainPlugin;

public class ArmorItems implements EnchantableItem {
    /**
     * Ends with a dot so appended keys form nested config paths.
     */
    private static String PREFIX = "Pitforge_Armor.";

    ArmorHandler handler;

    boolean helmetEnabled, chestplateEnabled, leggingsEnabled;

    Map enchantLevels;

    ItemStack helmet, chestplate;
    CustomItem leggings;

    String helmetName, chestplateName, leggingsName;

    HelmetData helmetData;
    ChestplateData chestplateData;
    LeggingsData leggingsData;

    boolean unbreakable = false;

    int helmetDurability, chestplateDurability, leggingsDurability;

    /**
     * Evaluated on each construction, so the plugin's config manager must already be set up with
     * items.yml before any ArmorItems is created.
     */
    FileConfiguration itemsConfig = MainPlugin.getPlugin(MainPlugin.class).getConfigManager().getConfig("items.yml");

}
