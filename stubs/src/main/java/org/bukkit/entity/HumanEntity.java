// Stand-in for Bukkit's HumanEntity: a named human with a player inventory, a cursor and an open inventory view (closing fires InventoryCloseEvent).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final InventoryView crafting = new InventoryView(new Inventory(this, 5, "Crafting"), inventory, this);
    private InventoryView view;
    private ItemStack cursor;

    public HumanEntity(EntityType type, Location location, UUID uuid, String name) {
        super(type, location, uuid, 20);
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    /** Only a player shows messages; Player overrides this. */
    public void sendMessage(String message) { }

    public ItemStack getItemOnCursor() { return cursor == null ? new ItemStack(org.bukkit.Material.AIR) : cursor; }

    public void setItemOnCursor(ItemStack item) { cursor = item == null ? null : item.clone(); }

    /** The open view, or the player's own crafting view when none is open. */
    public InventoryView getOpenInventory() { return view == null ? crafting : view; }

    /** Closes the open view (firing its close event), then shows the inventory. */
    public InventoryView openInventory(Inventory inv) {
        closeInventory();
        view = new InventoryView(inv, inventory, this);
        if (!inv.getViewers().contains(this)) inv.getViewers().add(this);
        return view;
    }

    /** Fires InventoryCloseEvent for the open view and leaves its viewers (unless a handler reopened the same inventory). */
    public void closeInventory() {
        InventoryView v = view;
        if (v == null) return;
        view = null;
        if (Bukkit.getServer() != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(v));
        if (view == null || view.getTopInventory() != v.getTopInventory()) v.getTopInventory().getViewers().remove(this);
    }
}
