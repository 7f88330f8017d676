package app.enchant;

import java.util.ArrayList;
import java.util.Map;
import org.bukkit.DyeColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import app.EquipHandler;
import app.ItemEffect;
import app.ItemManager;
import app.ItemTemplate;
import plugin.core.Pitforge_Shield;
import shared.ItemBuilder;

public class EnchantableItem implements Listener {
    // config section that holds this item's settings
    private static String prefix = "Pitforge_Shield.";
    ItemManager itemManager;
    /**
     * Boxed Booleans start as null, so testing one in a condition before it is set throws
     * NullPointerException.
     */
    Boolean enabled;
    Boolean cancelDefault;
    Boolean hiddenEnchants;
    /**
     * Raw Map and ArrayList hand back plain Objects, so every read needs a cast.
     */
    Map enchants;
    ItemStack displayItem;
    ItemStack defaultItem;
    ItemBuilder itemBuilder;
    String displayName;
    String defaultName;
    String permission;
    ItemEffect effect;
    EquipHandler equipHandler;
    ItemTemplate template;
    DyeColor dyeColor;
    // items.yml as loaded by the plugin
    FileConfiguration fileConfig = Pitforge_Shield.getPlugin(Pitforge_Shield.class)
            .getFileManager()
            .getConfig("items.yml");
    /**
     * These ints read 0 until set.
     */
    int soundtype;
    int durability;
    int modeldata;
    ArrayList ignored_worlds;
}
