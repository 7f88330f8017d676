// Stand-in for Bukkit's Inventory: numbered slots, a title, a holder and the live list of viewers; items go in as copies and come out live.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class Inventory {
    private final ItemStack[] items;
    private final String title;
    private final InventoryHolder holder;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() { return items.length; }

    public String getTitle() { return title; }

    public InventoryHolder getHolder() { return holder; }

    public List<HumanEntity> getViewers() { return viewers; }

    /** Slots addItem, first and contains look at (a player's storage only). */
    protected int storageSize() { return items.length; }

    /** The live stack in the slot; null when empty (an air or used-up stack counts as empty). */
    public ItemStack getItem(int slot) {
        ItemStack s = items[slot];
        if (s != null && (s.getType() == Material.AIR || s.getAmount() <= 0)) s = items[slot] = null;
        return s;
    }

    /** Puts a copy of the stack in the slot; null or air empties it. */
    public void setItem(int slot, ItemStack item) { items[slot] = item == null || item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item.clone(); }

    /** Adds copies, topping up similar stacks first, then filling empty slots; returns what did not fit by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            ItemStack s = stacks[n];
            if (s == null) throw new IllegalArgumentException("Item cannot be null");
            int amount = s.getAmount(), max = s.getMaxStackSize();
            for (int pass = 0; pass < 2; pass++)
                for (int i = 0; i < storageSize() && amount > 0; i++) {
                    ItemStack t = getItem(i);
                    if (pass == 0 ? t == null || !t.isSimilar(s) || t.getAmount() >= max : t != null) continue;
                    int k = Math.min(amount, max - (t == null ? 0 : t.getAmount()));
                    if (t == null) {
                        items[i] = t = s.clone();
                        t.setAmount(0);
                    }
                    t.setAmount(t.getAmount() + k);
                    amount -= k;
                }
            if (amount > 0) {
                ItemStack rest = s.clone();
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }

    public void clear(int slot) { items[slot] = null; }

    public void clear() { java.util.Arrays.fill(items, null); }

    public int first(Material type) {
        for (int i = 0; i < storageSize(); i++) if (getItem(i) != null && items[i].getType() == type) return i;
        return -1;
    }

    public boolean contains(Material type) { return first(type) >= 0; }

    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[items.length];
        for (int i = 0; i < out.length; i++) out[i] = getItem(i);
        return out;
    }
}
