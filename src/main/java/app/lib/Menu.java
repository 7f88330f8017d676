/*
 * Keeps an ordered list of panes and redraws the whole inventory from them; refresh, build and
 * update all do the same. Clicks search the panes from the last added to the first, matching the
 * draw order, so the pane drawn on top of a slot is the one that handles it. The menu is the
 * holder of its own inventory, which is how the listener recognises it.
 */
package app.lib;

import app.lib.pane.Pane;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;

/**
 * A chest menu drawn from panes, later panes over earlier ones. Clicks and closes reach it through
 * events.InventoryListener: every click in the menu itself is cancelled; a click on a pane's item
 * runs that item's handler, any other click the menu's click handler.
 */
public class Menu implements InventoryHolder {

    private final int rows;
    private final Inventory inventory;
    private final List<Pane> panes = new ArrayList<>();
    /**
     * Both handlers start as no-ops, so click and close can run before any handler is set.
     */
    private Consumer<InventoryClickEvent> clickHandler = event -> {};
    private Consumer<InventoryCloseEvent> closeHandler = event -> {};

    public Menu(Plugin plugin, int rows, String title) {
        this.rows = rows;
        // Passing this as the holder makes getHolder return the menu, which InventoryListener
        // tests with instanceof; rows * 9 keeps the size a multiple of nine.
        this.inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public int getRows() {
        return rows;
    }

    public int getSlots() {
        return rows * 9;
    }

    public void setClickHandler(Consumer<InventoryClickEvent> clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setOnGlobalClick(Consumer<InventoryClickEvent> clickHandler) {
        setClickHandler(clickHandler);
    }

    public void setCloseHandler(Consumer<InventoryCloseEvent> closeHandler) {
        this.closeHandler = closeHandler;
    }

    /**
     * A pane that is already in the menu is not added twice.
     */
    public void addPane(Pane pane) {
        // contains uses equals, which Pane does not override, so two distinct panes with the same
        // layout are both kept.
        if (!panes.contains(pane)) panes.add(pane);
    }

    public void refresh() {
        // Clearing first removes items that no pane shows any more; a later pane's put at the same
        // slot overwrites an earlier one.
        inventory.clear();
        for (Pane pane : panes) {
            pane.getShown().forEach((slot, item) -> inventory.setItem(slot, item.getItem()));
        }
    }

    public void build() { refresh(); }
    public void update() { refresh(); }

    public void show(Player player) {
        player.openInventory(inventory);
    }

    public void open(Player player) { show(player); }

    public List<HumanEntity> getPlayers() {
        return inventory.getViewers();
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void click(InventoryClickEvent event) {
        // getClickedInventory is null for a click outside the window, and equals(null) is false,
        // so that click and any click in the player's own inventory skip cancelling and go to
        // clickHandler.
        if (inventory.equals(event.getClickedInventory())) {
            event.setCancelled(true);
            // For example, with panes A then B both showing slot 4, B is drawn there and B's
            // handler runs.
            for (int i = panes.size() - 1; i >= 0; i--) {
                TradeItem item = panes.get(i).getShown().get(event.getSlot());
                if (item != null) {
                    item.getHandler().accept(event);
                    // Returning here keeps clickHandler from also running for an item click.
                    return;
                }
            }
        }
        clickHandler.accept(event);
    }

    public void close(InventoryCloseEvent event) {
        closeHandler.accept(event);
    }
}
