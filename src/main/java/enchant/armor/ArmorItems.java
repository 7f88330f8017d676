/*
 * Holds per-piece state for a helmet, chestplate and leggings (enabled flag, name, data object,
 * durability), plus a shared unbreakable flag and the items.yml configuration.
 */
package enchant.armor;

import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import Enchantment2.core.Enchantments;
import app.enchant.EnchantableItem;
import enchant.ArmorHandler;
import enchant.ChestplateData;
import enchant.HelmetData;
import enchant.LeggingsData;

public class ArmorItems extends EnchantableItem {
    private static String PREFIX = "Pitforge_Armor.";

    ArmorHandler handler;

    boolean helmetEnabled, chestplateEnabled, leggingsEnabled;

    Map enchantLevels;

    ItemStack helmet, chestplate;
    /**
     * Unlike the helmet and chestplate, the leggings are held as an EnchantableItem rather than a
     * plain ItemStack.
     */
    EnchantableItem leggings;

    String helmetName, chestplateName, leggingsName;

    HelmetData helmetData;
    ChestplateData chestplateData;
    LeggingsData leggingsData;

    boolean unbreakable = false;

    int helmetDurability, chestplateDurability, leggingsDurability;

    /**
     * Resolved on each construction through the plugin context, before any constructor body runs.
     */
    FileConfiguration itemsConfig = Enchantments.getPlugin(Enchantments.class).getContext().getConfig("items.yml");

}
