package app.enchant;

import app.EnchantableItem;
import app.ItemSlot;
import app.LevelTier;
import app.Rarity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class EnchantableShield
        implements CustomItem {

    public EnchantableShield(Boolean enabled,
            int level, String config) {
        this.config = config;
        this.enabled = enabled;
        tier = LevelTier.forLevel(level);
        itemType = EnchantableItem.PITFORGE_SHIELD;
        // The config's rarity value must name a Rarity constant, in any letter case, or valueOf
        // throws and construction fails.
        rarity = Rarity.valueOf(getConfigString(config,
                "rarity").toUpperCase());
        baseItem = new ItemStack(Material.SHIELD);
        itemWrapper = new wrapper.ItemWrapper(baseItem);
        item = itemWrapper.getItem();
        this.level = level;
        enchantments = new HashMap<>();
        tradeable = true;
        tierLabel = tier.getLabel();
        displayName = getConfigString(config,
                "displayname");
        loadEnchantments();
        enchantable = true;
        slot = ItemSlot.OFF_HAND;
        // Each construction draws a new random UUID, so two shields built from the same config get
        // different ids.
        uuid = UUID.randomUUID()
                .toString();
        lore = new ArrayList<>();
    }
}
