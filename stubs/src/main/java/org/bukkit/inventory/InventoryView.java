// Stand-in for Bukkit's InventoryView: what a player has open, the top inventory over the player's own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top, bottom;
    private final HumanEntity player;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() { return top; }

    public HumanEntity getPlayer() { return player; }

    /** Top slots, then the player's 27 storage slots, then the hotbar. */
    public int countSlots() { return top.getSize() + 36; }

    /** The inventory a raw (view-wide) slot belongs to; null outside the view. */
    public Inventory getInventory(int rawSlot) { return rawSlot < 0 || rawSlot >= countSlots() ? null : rawSlot < top.getSize() ? top : bottom; }

    /** A raw slot as a slot of its own inventory. */
    public int convertSlot(int rawSlot) {
        int r = rawSlot - top.getSize();
        return r < 0 ? rawSlot : r < 27 ? r + 9 : r - 27;
    }

    public ItemStack getItem(int rawSlot) { return getInventory(rawSlot).getItem(convertSlot(rawSlot)); }

    public void setItem(int rawSlot, ItemStack item) { getInventory(rawSlot).setItem(convertSlot(rawSlot), item); }
}
