/*
 * Gives the inherited item its look: a name coloured by rarity and ending in the level label,
 * built lore, hidden tooltip details, unbreakability, and an enchantment glow.
 */
package app.enchant;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemDecorator
        extends EnchantableItem
        implements Decoration {

    String itemTitle;

    // Sets the display name, lore and flags, makes the item unbreakable and adds a hidden enchantment glow
    void decorate() {
        ItemMeta itemMeta = item.getItemMeta();
        // The name is the rarity colour, the title, a space, then the level label.
        itemMeta.setDisplayName(rarity.getColor()
                + itemTitle
                + " "
                + level.getLabel());
        itemMeta.setLore(buildLore());
        itemMeta.addItemFlags(new ItemFlag[]{ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS,
        ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_UNBREAKABLE});

        if (itemMeta instanceof LeatherArmorMeta) {
            LeatherArmorMeta meta = (LeatherArmorMeta) itemMeta;
        }

        itemMeta.setUnbreakable(true);
        // getItemMeta returns a copy, so the edits only take effect once the meta is set back.
        item.setItemMeta(itemMeta);
        // The HIDE_ENCHANTS flag set above keeps this enchantment out of the tooltip while the
        // glow still shows.
        item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    }
}
