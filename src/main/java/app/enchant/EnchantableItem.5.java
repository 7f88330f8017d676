package app.enchant;

import app.ItemCategory;
import app.ItemKind;
import app.ItemTiers;
import java.util.HashMap;
import org.bukkit.inventory.ItemStack;
import wrapper.ItemWrapper;

public class EnchantableItem implements CustomItem {

    public EnchantableItem(Boolean enabled, ItemStack stack, String name, ItemCategory category, int slot,
            double price, int tier, String description, int cost, Boolean special) {
        // Every instance gets this kind, whatever the arguments passed in.
        itemKind = ItemKind.PITFORGE_BOW;
        this.enabled = enabled;
        itemStack = stack;
        wrapper = new ItemWrapper(stack);
        data = wrapper.getData();
        entries = new HashMap<>();
        this.name = name;
        this.category = category;
        this.slot = slot;
        this.price = price;
        this.tier = tier;
        this.description = description;
        // tierValue is derived from the tier argument once, at construction.
        tierValue = ItemTiers.forTier(tier);
        this.cost = cost;
        this.special = special;
    }
}
