// Stand-in for Bukkit's InventoryClickEvent: a click at a raw slot of a view (InventoryView numbers them).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        super(view);
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() { return transaction.getPlayer(); }

    /** The inventory holding the raw slot, or null for a click outside. */
    public Inventory getClickedInventory() { return transaction.getInventory(rawSlot); }

    /** The slot index within the clicked inventory. */
    public int getSlot() { return transaction.convertSlot(rawSlot); }

    /** The live stack in the clicked slot (null outside or when empty). */
    public ItemStack getCurrentItem() { return getClickedInventory() == null ? null : transaction.getItem(rawSlot); }

    /** What the clicking player holds on the cursor. */
    public ItemStack getCursor() { return getWhoClicked().getItemOnCursor(); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
