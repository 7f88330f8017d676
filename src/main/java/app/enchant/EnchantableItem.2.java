package app.enchant;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.block.Banner;
import org.bukkit.block.BlockState;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;

public class EnchantableItem implements CustomItem {

    @Override
    public ItemStack createItem() {
        prepareItem();
        buildBanner();
        finishItem();
        return item;
    }

    void buildBanner() {
        ItemStack item = this.item;
        BlockStateMeta metaItem = (BlockStateMeta) item.getItemMeta();
        metaItem.setDisplayName(
                DisplayPrefix.get()
                        + displayName
                        + " "
                        + DisplaySuffix.get());
        metaItem.setLore(buildLore());
        metaItem.addItemFlags(ItemFlag.HIDE_ATTRIBUTES,
                ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE,
                ItemFlag.HIDE_ATTRIBUTES,
                ItemFlag.HIDE_POTION_EFFECTS);

        metaItem.setUnbreakable(true);
        BlockState state = metaItem.getBlockState();
        // The item must be a banner, or these casts throw ClassCastException.
        Banner bannerMeta = (Banner) state;
        loadPatterns();
        bannerMeta.setBaseColor(baseColor);
        bannerMeta.setPatterns(patterns);
        bannerMeta.update();
        try {
            // Edits reach the item only once the state is written back and the meta set on the
            // item.
            metaItem.setBlockState(state);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        item.setItemMeta(metaItem);
        // Added after setItemMeta because enchantments live in the meta, which that call replaces;
        // HIDE_ENCHANTS keeps it off the tooltip.
        item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    }


    // Each pattern entry has the form "<pattern identifier>,<dye color>".
    void loadPatterns() {
        try {
            baseColor = DyeColor.valueOf(getString(itemName, "pattern.baseColor"));
        } catch (NullPointerException | IllegalArgumentException ex) {
            Bukkit.getConsoleSender().sendMessage("§cInvalid Base Color for " + itemName);
            ex.printStackTrace();
            // A bad base color stops before any pattern is added and leaves baseColor unchanged.
            return;
        }

        for (String s : (List<String>) getValue(itemName, "pattern.patterns")) {
            String[] ss = s.split(",");
            DyeColor c;
            String type = ss[0];
            try {
                c = DyeColor.valueOf(ss[1]);
            } catch (NullPointerException | IllegalArgumentException ex) {
                Bukkit.getConsoleSender().sendMessage("§cInvalid DyeColor on Patterns for " + itemName + "  " + ss[1]);
                ex.printStackTrace();
                // One bad color ends the loop; entries already added stay.
                return;
            }
            PatternType pt = PatternType.getByIdentifier(type);
            // patterns is only appended to, so each call adds the entries again.
            patterns.add(new Pattern(c, pt));
        }
    }
}
