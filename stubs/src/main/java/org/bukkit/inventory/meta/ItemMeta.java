// Stand-in for Bukkit's ItemMeta: an item's name, lore, flags, unbreakable flag, enchantments, plus (stand-in only) the custom NBT tag real items keep beside them.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A concrete class here, whereas Bukkit's ItemMeta is an interface whose instances come from the
 * server's item factory.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Object customTag;

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(List.of(itemFlags)); }

    public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(flags); }

    public boolean isUnbreakable() { return unbreakable; }

    public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }

    /** Adds the enchantment; without ignoreLevelRestriction only a level within its bounds. */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    /** Stand-in only: the item's custom NBT (a native NBTTagCompound) or null; clones share it. */
    public Object getCustomTag() { return customTag; }

    /** Stand-in only: sets the item's custom NBT (a native NBTTagCompound) or null. */
    public void setCustomTag(Object tag) { customTag = tag; }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta m = (ItemMeta) super.clone();
            m.setLore(lore);
            m.flags = EnumSet.copyOf(flags);
            m.enchants = new LinkedHashMap<>(enchants);
            return m;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        ItemMeta m = (ItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && flags.equals(m.flags)
                && unbreakable == m.unbreakable && enchants.equals(m.enchants) && Objects.equals(customTag, m.customTag);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore, flags, unbreakable, enchants, customTag); }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        if (displayName != null) parts.add("name=" + displayName);
        if (lore != null) parts.add("lore=" + lore);
        if (!enchants.isEmpty()) parts.add("enchants=" + enchants);
        if (!flags.isEmpty()) parts.add("flags=" + flags);
        if (unbreakable) parts.add("unbreakable");
        if (customTag != null) parts.add("nbt=" + customTag);
        return "{" + String.join(", ", parts) + "}";
    }
}
