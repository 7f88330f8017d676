// Stand-in for Bukkit's ItemStack: a material, an amount, a data value and a meta (name, lore, enchantments, custom NBT); meta goes in and out as copies.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
        durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        meta = stack.meta == null ? null : stack.meta.clone();
    }

    /** A fresh meta of the kind the material carries; null for air. */
    private static ItemMeta newMeta(Material type) {
        if (type == Material.AIR) return null;
        if (type == Material.PLAYER_HEAD || type == Material.SKULL_ITEM) return new SkullMeta();
        if (type.name().startsWith("LEATHER_")) return new LeatherArmorMeta();
        return type == Material.SHIELD ? new BlockStateMeta() : new ItemMeta();
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** A copy of the meta (a fresh one when none is set); null for air. */
    public ItemMeta getItemMeta() { return meta == null ? newMeta(type) : meta.clone(); }

    public boolean hasItemMeta() { return meta != null && !meta.equals(newMeta(type)); }

    /** Stores a copy of the meta; null clears it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) meta = newMeta(type);
        meta.addEnchant(ench, level, true);
    }

    /** Same item apart from the amount. */
    public boolean isSimilar(ItemStack o) {
        return o != null && (o == this || o.type == type && o.durability == durability && Objects.equals(getItemMeta(), o.getItemMeta()));
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemStack s && s.amount == amount && isSimilar(s); }

    @Override
    public int hashCode() { return Objects.hash(type, amount, durability, getItemMeta()); }

    @Override
    public ItemStack clone() { return new ItemStack(this); }

    @Override
    public String toString() { return type + " x" + amount + (durability != 0 ? ":" + durability : "") + (hasItemMeta() ? " " + meta : ""); }
}
