package app.font.base;

import org.bukkit.inventory.ItemStack;

// A font whose characters are items.
public abstract class ItemFont {
    // The item of the font's own symbol.
    public abstract ItemStack getItem();

    // The item of the given character, or null.
    public abstract ItemStack getItem(char character);
}
