package app.forge;

import app.enchant.EnchantableItem;
import menus.gui.inventory.Inventories;
import menus.gui.inventory.MenuClickEvent;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ForgeListener implements Listener {

    @EventHandler
    public void onInventoryClick(MenuClickEvent event) {
        if(event.isCancelled()) {
            return;
        }

        // This is an identity comparison, so only the Inventories.PITFORGE instance itself
        // matches.
        if(event.getClickedInventory() != Inventories.PITFORGE) {
            return;
        }

        // Only items of the same type can be forged together
        if(event.getResult().getType().equals(event.getIngredient().getType())) {
            completeForge(event, event.getResult(), event.getIngredient());
            event.getPlayer().updateInventory();
        }
    }

    // Adds the ingredient's value to the result, places it in the clicked slot and consumes the ingredient
    private void completeForge(MenuClickEvent event, EnchantableItem result, EnchantableItem ingredient) {
        // The whole ingredient stack counts, so a value of 3 with 4 items adds 12.
        result.applyAmount(ingredient.getValue() * ingredient.getItem().getAmount());
        event.getInventory().setItem(event.getSlot(), result.toItemStack());
        // This must come after the amount is read above, since zeroing first would add nothing.
        ingredient.getItem().setAmount(0);

        event.getPlayer().updateInventory();
        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.BLOCK_ANVIL_USE, 5, 5);
    }

}
