/*
 * Routes clicks in the enchant menus. The constructor builds one paged menu per item category, and
 * each click's top inventory is compared with the menu's inventories to decide what happens. On a
 * main menu page, the clicked item's material picks which paged menu to open. On a sub menu page,
 * a button's display name drives navigation. Clicks in these menus are cancelled so items cannot
 * be taken, and clicks in any other inventory are left alone.
 */
package app.forge;

import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.ItemCategory;
import app.EnchantMenu;
import app.menu.PagedMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MenuListener
implements Listener {
    Enchantments plugin;
    EnchantMenu menu;
    PagedMenu swordItem;
    PagedMenu armorItem;
    PagedMenu bowItem;

    public MenuListener(Enchantments plugin) {
        this.plugin = plugin;
        this.menu = plugin.getMenu();
        // Each paged menu is built once here and reused for every player who opens it.
        this.swordItem = new PagedMenu(ItemCategory.SWORD).build();
        this.armorItem = new PagedMenu(ItemCategory.ARMOR).build();
        this.bowItem = new PagedMenu(ItemCategory.BOW).build();
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player p = (Player)event.getWhoClicked();
        Inventory topInv = p.getOpenInventory().getTopInventory();
        ItemStack clickedOn = event.getCurrentItem();
        if (topInv == null) {
            return;
        }
        // The inventories are compared with the menu's own instances, so an inventory that only
        // shares a title does not match.
        if (!topInv.equals(this.menu.getMainInventory()) && !topInv.equals(this.menu.getSecondMainInventory()) && !topInv.equals(this.menu.getThirdMainInventory()) && !topInv.equals(this.menu.getFourthMainInventory())) {
            // Paged sub menus only react to their navigation buttons
            if (topInv.equals(this.menu.getFirstSubInventory()) || topInv.equals(this.menu.getSecondSubInventory()) || topInv.equals(this.menu.getThirdSubInventory())) {
                event.setCancelled(true);
                // Empty slots and items without a display name do nothing beyond the cancel.
                if (clickedOn == null || !clickedOn.hasItemMeta() || !clickedOn.getItemMeta().hasDisplayName()) {
                    return;
                }
                // This check runs before the "Previous" check, so a name containing both words
                // only shows the message.
                if (clickedOn.getItemMeta().getDisplayName().contains("Next")) {
                    p.sendMessage("\u00a7cNo further page available");
                    return;
                }
                if (clickedOn.getItemMeta().getDisplayName().contains("Previous")) {
                    p.openInventory(this.menu.getPreviousInventory(topInv));
                } else if (clickedOn.getItemMeta().getDisplayName().contains("\u00a74\u00a7lExit Menu")) {
                    p.closeInventory();
                    return;
                }
            }
        } else {
            // A main menu page: the clicked item selects the shop to open
            event.setCancelled(true);
            if (clickedOn == null) {
                return;
            }
            // Any other material falls through without opening anything.
            switch (clickedOn.getType()) {
                case GOLD_SWORD: {
                    this.swordItem.open(p);
                    break;
                }
                case BOW: {
                    this.bowItem.open(p);
                    break;
                }
                case DIAMOND_CHESTPLATE: {
                    this.armorItem.open(p);
                }
            }
        }
    }
}
