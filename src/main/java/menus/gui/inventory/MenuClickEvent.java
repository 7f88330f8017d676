package menus.gui.inventory;

import app.enchant.EnchantableItem;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

/**
 * A forge click: the ingredient on the cursor is dropped onto the result in a slot of the forge.
 * The upgrade names (getUpgradeItem, getDupeItem, getUpgrader) are the same click as
 * UpgradeDupeListener sees it.
 */
@Getter
public class MenuClickEvent extends Event implements Cancellable {

    @Getter
    private static final HandlerList handlerList = new HandlerList();
    private final Player player;
    private final Inventory clickedInventory;
    private final Inventory inventory;
    private final int slot;
    private final EnchantableItem result;
    private final EnchantableItem ingredient;
    @Setter
    private boolean cancelled;

    public MenuClickEvent(Player player, Inventory clickedInventory, Inventory inventory, int slot,
            EnchantableItem result, EnchantableItem ingredient) {
        this.player = player;
        this.clickedInventory = clickedInventory;
        this.inventory = inventory;
        this.slot = slot;
        this.result = result;
        this.ingredient = ingredient;
    }

    public EnchantableItem getUpgradeItem() { return result; }
    public EnchantableItem getDupeItem() { return ingredient; }
    public Player getUpgrader() { return player; }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }
}
