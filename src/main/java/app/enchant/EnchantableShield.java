/*
 * Builds an off-hand shield item from a named config section. The constructor reads the rarity and
 * display name through the inherited string lookup, wraps a new shield stack for NBT access, and
 * sets fixed defaults: tradeable, enchantable, a random UUID and empty lore.
 */
package app.enchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import nbt.NbtItem;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class EnchantableShield
        extends EnchantableItem
        implements CustomItem {

    String config;
    EnchantLevel tier;
    ItemStack baseItem;
    NbtItem itemWrapper;
    Boolean tradeable;
    Boolean enchantable;
    String tierLabel;
    EquipmentSlot slot;
    List lore;

    public EnchantableShield(Boolean enabled,
            int level, String config) {
        this.config = config;
        this.itemName = config;
        this.enabled = enabled;
        tier = EnchantLevel.fromLevel(level);
        itemType = ItemType.PITFORGE_SHIELD;
        // The config value is uppercased before the enum lookup, so "rare" matches RARE. A value
        // with no matching constant makes valueOf throw IllegalArgumentException, and a null value
        // fails on toUpperCase.
        rarity = Rarity.valueOf(getConfigString(config,
                "rarity").toUpperCase());
        baseItem = new ItemStack(Material.SHIELD);
        itemWrapper = new NbtItem(baseItem);
        item = itemWrapper.getItem();
        this.level = tier;
        enchantments = new HashMap<>();
        tradeable = true;
        tierLabel = tier.getLabel();
        displayName = getConfigString(config,
                "displayname");
        // Runs only after the enchantments map has been created.
        loadEnchantments();
        enchantable = true;
        // active copies enchantable, so it starts true.
        active = enchantable;
        slot = EquipmentSlot.OFF_HAND;
        uuid = UUID.randomUUID()
                .toString();
        lore = new ArrayList<>();
    }

    /**
     * Passes the config section first and the key second to the inherited getString.
     */
    private String getConfigString(String section, String key) {
        return getString(section, key);
    }
}
