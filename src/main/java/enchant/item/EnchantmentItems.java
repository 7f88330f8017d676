/*
 * Lists which custom enchantments its config enables by matching config keys, and tracks progress
 * toward a level. addProgress adds to the progress, clamps it and refreshes the derived level
 * state. The other getters return fields unchanged, and isHidden always reports false.
 */
package enchant.item;

import Enchantment2.enchantments.custom.CustomEnchantment;
import app.enchant.EnchantLevel;
import app.enchant.EnchantableItem;
import app.enchant.config.ItemEnchantConfig;
import enchant.EnchantmentHolder;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class EnchantmentItems implements EnchantmentHolder {

    ItemEnchantConfig EnchantConfig;
    int maxLevel;
    int progress;
    EnchantableItem defaultItem;
    Boolean activeFlag;
    Boolean readyFlag;
    ItemStack icon;
    EnchantLevel progressState;
    String name;

    /**
     * Builds a new raw list on each call. It stays empty when the config is disabled; otherwise it
     * holds, in enum order, each constant whose key prefixed with "enchantment." appears in the
     * config values.
     */
    public List getEnchantedItems() {

        List enchantedItems = new ArrayList<>();

        if (EnchantConfig.isEnabled())

            for (CustomEnchantment type : CustomEnchantment.values()) {

                if (EnchantConfig.getValues().containsKey("enchantment." + type.getKey())) {

                    enchantedItems.add(type);

                }

            }

        return enchantedItems;

    }

    @Override
    public int getMaxLevel() {

        return maxLevel;

    }

    /**
     * Rebuilds the whole list just to test it for emptiness.
     */
    public boolean hasEnchantedItems() {

        return !getEnchantedItems().isEmpty();

    }

    @Override
    public EnchantableItem getDefault() {

        return defaultItem;

    }

    @Override
    public Boolean isActive() {

        return activeFlag;

    }

    @Override
    public Boolean isHidden() {

        return false;

    }

    @Override
    public ItemStack getIcon() {

        return icon;

    }

    @Override
    public void addProgress(int amount) {

        // For example, 180 plus 10 gives 190, which is clamped to 187 with both flags cleared,
        // while 180 plus 7 gives exactly 187 and leaves the flags untouched.
        progress += amount;
        // Progress is capped at 187; reaching the cap clears both flags.
        if (progress > 187) {
            progress = 187;
            activeFlag = false;
            readyFlag = false;
        }
        // Recomputed on every call, whether or not clamping happened.
        progressState = EnchantLevel.fromPower(progress);

    }

    @Override
    public String getName() {

        return name;

    }
}
