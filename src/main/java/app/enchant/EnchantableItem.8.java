package app.enchant;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantableItem implements ItemDefinition {

    @Override
    public ItemStack getItemStack() {
        reset();
        applyMeta();
        ItemDefinition();
        return item;
    }

    public ItemStack getAlternateItemStack() {
        reset();
        applyMeta();
        ItemDefinition();
        return item;
    }

    // Names the item, sets its lore, hides its tooltips and makes it unbreakable with a hidden enchantment glow.
    void applyMeta() {
        ItemMeta itemMeta = item.getItemMeta();
        // nameSuffix sits between the two texts, with one space before the closing text.
        String itemName = ItemNamePrefix.getText() + nameSuffix + " " + ItemNameSuffix.getText();
        itemMeta.setDisplayName(itemName);
        itemMeta.setLore(getLoreText());
        itemMeta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_UNBREAKABLE });
        itemMeta.setUnbreakable(true);
        item.setItemMeta(itemMeta);
        // Added after setItemMeta, because the earlier meta copy lacks this enchantment and would
        // overwrite it; HIDE_ENCHANTS leaves only the glow visible.
        item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    }
}
