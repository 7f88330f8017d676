/*
 * Runs a chest menu where a player trades crystals or custom items for experience bottles.
 * Clicking an accepted item moves it into the left pane, and open then rebuilds the right pane
 * with one bottle per offered item. Taking a bottle gives it to the clicker, drops its source item
 * and reopens the menu. The one-column middle pane is a locked divider, and closing hands this
 * menu to a CrystalCloseTask on the next tick.
 */
package app.menu;

import Enchantment2.core.Enchantments;
import app.crystal.CrystalRarity;
import app.lib.Menu;
import app.lib.TradeItem;
import app.lib.pane.ItemPane;

import de.ninu.plugin.RPGLevels;

import enchant.pitforge.PitforgeItem;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class TradeInMenu {

    Menu menu;

    /**
     * Holds the offered items and is shared with every click lambda and with CrystalCloseTask,
     * which receives this menu.
     */
    ItemPane leftPane = new ItemPane(0, 0, 4, 6);
    private ItemPane rightPane = new ItemPane(5, 0, 4, 6);
    private ItemPane bottomPane = new ItemPane(4, 0, 1, 6);

    public TradeInMenu() {
        menu = new Menu(Enchantments.getInstance(), 6, ChatColor.DARK_GRAY + "Trade In Items");
        ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
        this.leftPane.fill(menu.getSlots());
        this.rightPane.fill(menu.getSlots());
        this.bottomPane.fill(menu.getSlots());
        // The divider's item cancels its own clicks, so it cannot be picked up.
        this.bottomPane.add(new TradeItem(stack, event -> {
            event.setCancelled(true);
        }));
        this.bottomPane.setLocked(true);
    }
    
    public void open(Player player) {
        // Bottles are rebuilt from the left pane on each open; without clearing, bottles from
        // earlier opens would pile up.
        this.rightPane.getItems().clear();
        if (!leftPane.getItems().isEmpty()) {
            // Loops over a copy because entries that yield no bottle are removed from leftPane
            // inside the loop.
            for (TradeItem tradeItem : new ArrayList<TradeItem>(leftPane.getItems())) {
                ItemStack stack;
                // Crystals are looked up by display name, other items by their custom item type
                if (tradeItem.getItem().getType().equals(Material.NETHER_STAR)) {
                    // A stack of 3 crystals whose display name resolves to a rarity yields bottles
                    // of that rarity's value with amount 3.
                    stack = RPGLevels.INSTANCE.getExpBottleManager().createExpBottle(CrystalRarity.fromName(tradeItem.getItem().getItemMeta().getDisplayName()).getValue(), tradeItem.getItem().getAmount());
                } else {
                    PitforgeItem customItem = PitforgeItem.of(tradeItem.getItem());
                    stack = RPGLevels.INSTANCE.getExpBottleManager().createExpBottle(CrystalRarity.valueOf(customItem.getRarity().name()).getValue(), tradeItem.getItem().getAmount());
                }
                // An item with no bottle is discarded from the offer, and nothing is returned for
                // it.
                if (stack == null) {
                    leftPane.getItems().remove(tradeItem);
                    continue;
                }
                final ItemStack stack1_ = stack;
                // Taking a bottle consumes its source item and reopens the menu, which rebuilds
                // the right pane without it.
                this.rightPane.add(new TradeItem(stack1_, event -> {
                    event.setCancelled(true);
                    event.getWhoClicked().getInventory().addItem(stack1_);
                    leftPane.getItems().remove(tradeItem);
                    open(player);
                }));
            }
        }
        this.menu.setClickHandler(this::onCrystalClick);
        this.menu.setCloseHandler(this::onClose);
        this.menu.addPane(leftPane);
        this.menu.addPane(rightPane);
        this.menu.addPane(bottomPane);
        this.menu.refresh();
        this.menu.show(player);
    }

    public void onClose(InventoryCloseEvent event) {
        // Close handling is deferred to the next server tick through the scheduler.
        Bukkit.getScheduler().runTask(Enchantments.getInstance(), new CrystalCloseTask(this, event));
    }
    
    /**
     * Accepts only items that PitforgeItem recognises; other items are ignored with the click
     * still cancelled.
     */
    public void onTradeClick(InventoryClickEvent event) {
        event.setCancelled(true);
        ItemStack currentItem = event.getCurrentItem();
        if (currentItem == null || currentItem.getType() == Material.AIR) return;
        if (PitforgeItem.of(currentItem) == null) return;
        TradeItem tradeItem = new TradeItem(currentItem, event_ -> {
            event_.setCancelled(true);
        });
        leftPane.add(tradeItem);
        this.menu.refresh();
    }

    public void onCrystalClick(InventoryClickEvent event) {
        event.setCancelled(true);
        ItemStack currentItem = event.getCurrentItem();
        if (currentItem == null || currentItem.getType() == Material.AIR) return;
        if (currentItem.getType().equals(Material.NETHER_STAR)) {
            // A nether star counts only if its display name contains "crystal" in any letter case.
            if (!currentItem.getItemMeta().hasDisplayName() || !currentItem.getItemMeta().getDisplayName().toLowerCase().contains("crystal")) return;
        } else {
            if (PitforgeItem.of(currentItem) == null) return;
        }
        leftPane.add(new TradeItem(currentItem, event_ -> {
            event_.setCancelled(true);
            // Clicking an offered item removes the first left entry equal to it.
            for (TradeItem tradeItem : (List<TradeItem>) leftPane.getItems()) {
                if (tradeItem.getItem().equals(currentItem)) {
                    leftPane.remove(tradeItem);
                    break;
                }
            }
        }));
        // Empties the clicked stack so the item is not left in its original slot.
        currentItem.setAmount(0);

        open((Player) event.getWhoClicked());
    }

}
