/*
 * Builds a five-row chest menu that shows, as enchanted books, each custom enchantment whose
 * categories include the given item category, plus a navigation row for paging and closing. The
 * constructor only creates the empty menu titled with the category; build() must run before
 * open(), since it fills the paged pane, adds the navigation pane, registers the global click
 * handler and refreshes the view.
 */
package app.menu;

import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.enchantments.custom.ItemCategory;
import app.lib.Menu;
import gui.pane.FixedPane;
import app.lib.TradeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PagedMenu {
    private Menu inventory;
    ItemCategory data;

    public PagedMenu(ItemCategory data) {
        this.data = data;
        inventory = new Menu(Enchantments.getInstance(),
                5,
                ChatColor.DARK_GRAY
                + data.getTitle());
    }

    public PagedMenu build() {
        // The book pane spans the top three rows at full width, so a page holds 9 x 3 = 27 books
        // before the rest spill onto later pages.
        gui.pane.PagedPane page = new gui.pane.PagedPane(0,
                0, 9, 3);
        List list = new ArrayList<>();
        // Three slots on row 4, the last row of the five-row menu, starting at column 3: previous
        // at slot 0, exit at 1 and next at 2 land in columns 3 to 5.
        FixedPane nav = new FixedPane(3,
                4, 3, 1);
        nav.addItem(new TradeItem(previousPageItem(),
                (Consumer<InventoryClickEvent>) event -> {
            // Clicking previous on page 0 asks for page -1; when setPage rejects a page by
            // throwing ArrayIndexOutOfBoundsException, the catch sends the clicker a message and
            // update() is skipped.
            try {
                page.setPage(page.getPage()
                        - 1);
                inventory.update();
            } catch (ArrayIndexOutOfBoundsException e) {
                event.getWhoClicked().sendMessage("§cNo Page found.");
            }
        }), 0, 0);
        nav.addItem(new TradeItem(exitItem(),
                (Consumer<InventoryClickEvent>) event -> event.getWhoClicked().closeInventory()), 1, 0);
        // Same pattern forward: stepping past the last page is caught and reported instead of
        // failing the click.
        nav.addItem(new TradeItem(nextPageItem(),
                (Consumer<InventoryClickEvent>) event -> {
            try {
                page.setPage(page.getPage()
                        + 1);
                inventory.update();
            } catch (ArrayIndexOutOfBoundsException e) {
                event.getWhoClicked().sendMessage("§cNo further Page found.");
            }
        }), 2, 0);
        // One book for every enchant that applies to this menu's category
        for (CustomEnchantment enchant : CustomEnchantment.values()) {
            if (enchant.getCategories()
                    .contains(data)) {
                ArrayList lore = new ArrayList<>();
                lore.add("§eType: §a"
                        + data.getTitle());
                // The first description line carries the label and later lines are indented grey
                // text, so a two-line description gives Type, Description plus line one, then line
                // two; an empty description leaves only the Type line.
                for (int i = 0; i
                        < enchant.getDescription()
                        .size(); i++) {
                    switch (i) {
                        case 0:
                            {
                                lore.add("§eDescription: §7"
                                        + (String) enchant.getDescription()
                                        .get(i));
                                break;
                            }
                        default:
                            {
                                lore.add("§7"
                                        + (String) enchant.getDescription()
                                        .get(i));
                                break;
                            }
                    }
                }
                // Books are display-only; their own handler cancels the click so they can't be
                // taken.
                list.add(new TradeItem(new util.ItemBuilder(Material.ENCHANTED_BOOK)
                        .setName("§b§l"
                        + enchant.getName())
                        .setLore(lore)
                        .build(),
                        (Consumer<InventoryClickEvent>) event -> event.setCancelled(true)));
            }
        }
        // Items are handed to the pane only after the loop has collected every matching
        // enchantment.
        page.populateWithItems(list);
        inventory.setOnGlobalClick((Consumer<InventoryClickEvent>) this::onClick);
        inventory.addPane(page);
        inventory.addPane(nav);
        // Refresh after both panes are added so the first view already shows page 0 and the
        // buttons.
        inventory.update();
        return this;
    }

    public void open(Player player) {
        inventory.show(player);
    }

    /**
     * Registered as the global handler, so clicks reaching the menu outside a button are cancelled
     * too.
     */
    public void onClick(InventoryClickEvent event) {
        event.setCancelled(true);
    }

    public Menu getInventory() {
        return inventory;
    }

    private ItemStack nextPageItem() {
        // The short is the legacy data value that picks this pane's colour, set apart from the
        // previous button's value.
        ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
        ItemMeta itemMeta = stack.getItemMeta();
        itemMeta.setDisplayName("§a§lNext Page");
        List list = new ArrayList<>();
        // The empty first lore line acts as a spacer below the display name.
        list.add("");
        list.add("§b➡§l §eClick to view.");
        itemMeta.setLore(list);
        stack.setItemMeta(itemMeta);
        return stack;
    }

    private ItemStack exitItem() {
        ItemStack stack = new ItemStack(Material.BARRIER, 1);
        ItemMeta itemMeta = stack.getItemMeta();
        itemMeta.setDisplayName("§4§lExit Menu");
        List list = new ArrayList<>();
        list.add("");
        list.add("§b✔§e Click to exit.");
        itemMeta.setLore(list);
        stack.setItemMeta(itemMeta);
        return stack;
    }

    private ItemStack previousPageItem() {
        ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta itemMeta = stack.getItemMeta();
        itemMeta.setDisplayName("§c§lPrevious Page");
        List list = new ArrayList<>();
        list.add("");
        list.add("§b⬅§e Click to view.");
        itemMeta.setLore(list);
        stack.setItemMeta(itemMeta);
        return stack;
    }
}
