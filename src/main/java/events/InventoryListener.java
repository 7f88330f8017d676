/*
 * Registered Bukkit listener that sends each click and close whose top inventory belongs to a Menu
 * to that menu. Clicks in the shared forge inventory are checked for a pitforge item dropped on
 * another one and turned into a MenuClickEvent.
 */
package events;

import app.enchant.EnchantableItem;
import app.lib.Menu;

import enchant.pitforge.PitforgeItem;

import menus.gui.inventory.Inventories;
import menus.gui.inventory.MenuClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.InventoryHolder;

/**
 * Hands clicks and closes to the menu they belong to. In the forge, a pitforge item on the cursor
 * dropped onto a pitforge item is a MenuClickEvent instead of a plain click.
 */
public class InventoryListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // getInventory is the top inventory of the open view, so while a menu is open it also
        // receives clicks in the player's own inventory.
        InventoryHolder holder = event.getInventory().getHolder();
        if (holder instanceof Menu) {
            ((Menu) holder).click(event);
        } else if (event.getClickedInventory() == Inventories.PITFORGE
                && event.getCurrentItem() != null && event.getCursor() != null) {
            // Both the clicked item and the cursor item must resolve; if either lookup gives null,
            // handling ends and the click is not cancelled.
            PitforgeItem result = PitforgeItem.of(event.getCurrentItem());
            PitforgeItem ingredient = PitforgeItem.of(event.getCursor());
            if (result == null || ingredient == null) return;
            // The click is cancelled before the event fires, so the normal slot swap does not
            // happen whatever the listeners do.
            event.setCancelled(true);
            // The casts require the resolved pitforge items to be EnchantableItem at runtime, or
            // they throw ClassCastException.
            Bukkit.getPluginManager().callEvent(new MenuClickEvent((Player) event.getWhoClicked(),
                    event.getClickedInventory(), event.getInventory(), event.getSlot(),
                    (EnchantableItem) result, (EnchantableItem) ingredient));
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Only close events for menus are forwarded; other inventories are ignored.
        if (event.getInventory().getHolder() instanceof Menu) {
            ((Menu) event.getInventory().getHolder()).close(event);
        }
    }
}
