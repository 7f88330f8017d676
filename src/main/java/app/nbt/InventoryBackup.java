/*
 * Keeps per-player snapshots of inventory slots 0 to 35 in a map so they can be put back later.
 * backup stores the slot contents in a new 36-element array keyed by the player, restore writes
 * that array back slot by slot, and removeSaved or clearSaved drop entries. The combined methods
 * set the order: save before clearing, and restore before forgetting.
 */
package app.nbt;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryBackup {
    private final Map<HumanEntity, ItemStack[]> savedInventories;

    public InventoryBackup() {
        this.savedInventories = new HashMap<>();
    }

    public void backupAndClear(final HumanEntity player) {
        backup(player);
        Inventory inv = player.getInventory();
        // Clears only the slots that backup saved; higher slots are not touched.
        for (int i = 0; i <= 35; i++) {
            inv.clear(i);
        }
    }

    public void backup(final HumanEntity player) {
        // Slots 0-35: hotbar and main storage
        final ItemStack[] inventory = new ItemStack[36];
        for (int i = 0; i <= 35; i++) {
            inventory[i] = player.getInventory().getItem(i);
        }
        // Backing up the same player again replaces the earlier snapshot.
        this.savedInventories.put(player, inventory);
    }

    public void restoreAndRemove(final HumanEntity player) {
        this.restore(player);
        this.removeSaved(player);
    }

    public void restoreAllAndClear() {
        this.restoreAll();
        this.clearSaved();
    }

    public void restore(final HumanEntity player) {
        final ItemStack[] inventory = this.savedInventories.get(player);
        // A player without a snapshot is left unchanged.
        if (inventory == null) {
            return;
        }
        for (int j = 0; j < inventory.length; ++j) {
            player.getInventory().setItem(j, inventory[j]);
        }
    }

    public void restoreAll() {
        // Snapshots stay in the map afterwards, so they can be restored again.
        this.savedInventories.keySet().forEach(this::restore);
    }

    public void removeSaved(final HumanEntity player) {
        this.savedInventories.remove(player);
    }

    public void clearSaved() {
        this.savedInventories.clear();
    }

}
