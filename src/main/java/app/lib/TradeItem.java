package app.lib;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An item shown in a menu and what a click on it does. It keeps its own copy of the stack, so a
 * change to the stack it was made from doesn't reach it.
 */
public class TradeItem {

    private final ItemStack item;
    private final Consumer<InventoryClickEvent> handler;

    public TradeItem(ItemStack item, Consumer<InventoryClickEvent> handler) {
        this.item = item.clone();
        this.handler = handler;
    }

    public ItemStack getItem() {
        return item;
    }

    public ItemStack toItemStack() {
        return item;
    }

    public Consumer<InventoryClickEvent> getHandler() {
        return handler;
    }
}
