/*
 * Builds a command-opened chest menu that sorts every CustomEnchantment into weapon, bow and armor
 * lists and makes paged inventories for each group. The constructor runs in a fixed order: it
 * scans the enchantments first, and then builds the menus. The menus depend on the list sizes, so
 * the scan must come first. After the pages are created, distributeItems moves the tail of each
 * long list into an overflow list, and fillPage is called once per page. getNextPage and
 * getPreviousPage link each page 1 to its page 2 by inventory equality, and the getters expose the
 * stored inventories and icons.
 */
package app;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.enchantments.custom.ItemCategory;
import util.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds one set of menu inventories per instance, so callers must compare against this instance's
 * pages when resolving clicks.
 */
public class EnchantMenu implements CommandExecutor { //Enchantment menu system
    /**
     * Filled by scanItems in CustomEnchantment.values() order, then cut back in place by
     * distributeItems.
     */
    ArrayList<CustomEnchantment> swordItems = new ArrayList<>();
    ArrayList<CustomEnchantment> armorItems = new ArrayList<>();
    ArrayList<CustomEnchantment> bowItems = new ArrayList<>();

    /**
     * Each page 2 field stays null unless its list held more than PAGE_SIZE entries when
     * createMenus ran.
     */
    private Inventory mainMenu;
    private Inventory weaponPage1, weaponPage2;
    private Inventory bowPage1, bowPage2;
    private Inventory armorPage1, armorPage2;

    // icons
    ItemStack weaponIcon = new ItemBuilder(Material.GOLD_SWORD).setName("§eWeapon Enchantments").build();
    ItemStack bowIcon = new ItemBuilder(Material.BOW).setName("§cBow Enchantments").build();
    ItemStack armorIcon = new ItemBuilder(Material.DIAMOND_CHESTPLATE).setName("§aArmor Enchantments").build();

    private static final int PAGE_SIZE = 27; // 9x3 inventory with enchants (max)
    /**
     * Checked by distributeItems before filling each page 2; createMenus sets all three to true in
     * both branches.
     */
    boolean weaponsPaged;
    boolean armorPaged;
    boolean bowPaged;

    /**
     * scanItems must run before createMenus, because createMenus reads the list sizes and
     * distributeItems trims the lists.
     */
    public EnchantMenu() {
        this.scanItems();
        this.createMenus();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label,
            String[] args) {
        // Only a Player can have an inventory opened, so any other sender, such as the console,
        // gets the message instead.
        if (sender instanceof Player) {
            ((Player) sender).openInventory(mainMenu);
        } else {
            sender.sendMessage("§cYou are not allowed to execute this command!");
        }
        return false;
    }

    private void createMenus() {
        // With withNav false, the main menu has no navigation slots, and its title still gets the
        // " (1)" suffix from createPage.
        mainMenu = createPage("§8Northwind Enchantments", 1, false);
        mainMenu.setItem(20, weaponIcon);
        mainMenu.setItem(22, bowIcon);
        mainMenu.setItem(24, armorIcon);

        // For example, 30 sword enchantments exceed 27, so both weapon pages are built; with
        // exactly 27, only page 1 exists.
        if (swordItems.size() > PAGE_SIZE) {
            weaponPage1 = createPage("§8Weapon Enchantments", 1, true);
            weaponPage2 = createPage("§8Weapon Enchantments", 2, true);
            weaponsPaged = true;
        } else {
            weaponPage1 = createPage("§8Weapon Enchantments", 1, true);
            weaponsPaged = true;
        }

        if (armorItems.size() > PAGE_SIZE) {
            armorPage1 = createPage("§8Armor Enchantments", 1, true);
            armorPage2 = createPage("§8Armor Enchantments", 2, true);
            armorPaged = true;
        } else {
            armorPage1 = createPage("§8Armor Enchantments", 1, true);
            armorPaged = true;
        }

        if (bowItems.size() > PAGE_SIZE) {
            bowPage1 = createPage("§8Bow Enchantments", 1, true);
            bowPage2 = createPage("§8Bow Enchantments", 2, true);
            bowPaged = true;
        } else {
            bowPage1 = createPage("§8Bow Enchantments", 1, true);
            bowPaged = true;
        }
        // This must run after the pages exist, because it passes the page fields to fillPage.
        distributeItems();
    }

    // Utility methods
    private Inventory createPage(String title, int page, Boolean withNav) {
        // The inventory has 45 slots (five rows of nine), and the page number is added to the
        // title, for example "§8Bow Enchantments (2)".
        Inventory inventory = Bukkit.createInventory(null, 45, title + " (" + page + ")");

        // The three buttons go in slots 39, 40 and 41, the middle of the bottom row (slots 36 to
        // 44), leaving rows one to three for the 27 enchantment slots.
        if (withNav) {
            ItemStack previous = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
            ItemMeta perviousMeta = previous.getItemMeta();
            perviousMeta.setDisplayName("§c§lPrevious Page");
            List<String> perviousLore = new ArrayList<>();
            perviousLore.add("");
            perviousLore.add("§b⬅§e Click to view.");
            perviousMeta.setLore(perviousLore);
            previous.setItemMeta(perviousMeta);
            inventory.setItem(39, previous);

            ItemStack exit = new ItemStack(Material.BARRIER, 1);
            ItemMeta exitMeta = exit.getItemMeta();
            exitMeta.setDisplayName("§4§lExit Menu");
            List<String> exitLore = new ArrayList<>();
            exitLore.add("");
            exitLore.add("§b✔§e Click to exit.");
            exitMeta.setLore(exitLore);
            exit.setItemMeta(exitMeta);
            inventory.setItem(40, exit);

            ItemStack next = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
            ItemMeta nextMeta = next.getItemMeta();
            nextMeta.setDisplayName("§a§lNext Page");
            List<String> nextLore = new ArrayList<>();
            nextLore.add("");
            nextLore.add("§b➡§l §eClick to view.");
            nextMeta.setLore(nextLore);
            next.setItemMeta(nextMeta);
            inventory.setItem(41, next);


        }

        return inventory;
    }

    private void scanItems() {
        // An enchantment listed under several categories is added to each matching list, so it can
        // appear in more than one menu.
        for (CustomEnchantment item : CustomEnchantment.values()) {
            boolean isSword = item.getCategories().contains(ItemCategory.SWORD);
            boolean isBow = item.getCategories().contains(ItemCategory.BOW);
            boolean isArmor = item.getCategories().contains(ItemCategory.ARMOR);


            if (isSword) { swordItems.add(item); }
            if (isBow) { bowItems.add(item); }
            if (isArmor) { armorItems.add(item); }
        }
    }

    private void distributeItems() {
        ArrayList<CustomEnchantment> swordOverFlow = new ArrayList<>();
        ArrayList<CustomEnchantment> armorOverFlow = new ArrayList<>();
        ArrayList<CustomEnchantment> bowOverFlow = new ArrayList<>();

        // An IndexOutOfBoundsException from the removals is printed, and filling then goes ahead
        // with whatever the lists hold at that point.
        try {
            // Move sword overflow
            if (swordItems.size() > 27) {
                // The loop removes from the end while i is greater than 27. For 30 items it
                // removes indexes 29 and 28, leaving 28, and the overflow list holds them in
                // reverse order (29 first, then 28).
                for (int i = swordItems.size() - 1; i > PAGE_SIZE; i--) {
                    swordOverFlow.add(swordItems.remove(i));
                }
            }

            // Move armor overflow
            if (armorItems.size() > 27) {
                for (int i = armorItems.size() - 1; i > PAGE_SIZE; i--) {
                    armorOverFlow.add(armorItems.remove(i));
                }
            }

            // Move bow overflow
            if (bowItems.size() > 27) {
                for (int i = bowItems.size() - 1; i > PAGE_SIZE; i--) {
                    bowOverFlow.add(bowItems.remove(i));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Fill respective pages
        fillPage(swordItems, weaponPage1, ItemCategory.SWORD);
        // If a list did not overflow, its page 2 is null and its overflow list is empty.
        if (weaponsPaged) {
            fillPage(swordOverFlow, weaponPage2, ItemCategory.SWORD);
        }
        fillPage(armorItems, armorPage1, ItemCategory.ARMOR);
        if (armorPaged) {
            fillPage(armorOverFlow, armorPage2, ItemCategory.ARMOR);
        }
        fillPage(bowItems, bowPage1, ItemCategory.BOW);
        if (bowPaged) {
            fillPage(bowOverFlow, bowPage2, ItemCategory.BOW);
        }
    }

    /**
     * The loop walks at most 27 indexes and does nothing for indexes at or past items.size(); it
     * does not write anything to the inventory.
     */
    protected void fillPage(ArrayList items, Inventory inventory, ItemCategory category) {
        for (int i = 0; i < 27; i++) {
            try {
                if (i < items.size()) {
                    // Items are not placed yet
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Pages are matched by equals against the stored page 1 fields in weapon, armor, bow order.
     * The result is null for any other inventory, and also when that group has no page 2.
     */
    public Inventory getNextPage(Inventory inventory) {
        if (inventory.equals(weaponPage1)) {
            return weaponPage2;
        } else if (inventory.equals(armorPage1)) {
            return armorPage2;
        } else if (inventory.equals(bowPage1)) {
            return bowPage2;
        } else {
            return null;
        }
    }

    /**
     * This mirrors getNextPage. It returns page 1 only when the given inventory equals a stored
     * page 2, and null otherwise.
     */
    public Inventory getPreviousPage(Inventory inventory) {
        if (inventory.equals(weaponPage2)) {
            return weaponPage1;
        } else if (inventory.equals(armorPage2)) {
            return armorPage1;
        } else if (inventory.equals(bowPage2)) {
            return bowPage1;
        } else {
            return null;
        }
    }


    // Getters
    public Inventory getMainMenu() { return mainMenu; }
    public Inventory getWeaponPage1() { return weaponPage1; }
    public Inventory getWeaponPage2() { return weaponPage2; }
    public Inventory getBowPage1() { return bowPage1; }
    public Inventory getBowPage2() { return bowPage2; }
    public Inventory getArmorPage1() { return armorPage1; }
    public Inventory getArmorPage2() { return armorPage2; }

    /**
     * These are aliases for the getters above: "Main" names the main menu and each page 1, and
     * "Sub" names each page 2.
     */
    public Inventory getMainInventory() { return getMainMenu(); }
    public Inventory getSecondMainInventory() { return getWeaponPage1(); }
    public Inventory getThirdMainInventory() { return getBowPage1(); }
    public Inventory getFourthMainInventory() { return getArmorPage1(); }
    public Inventory getFirstSubInventory() { return getWeaponPage2(); }
    public Inventory getSecondSubInventory() { return getBowPage2(); }
    public Inventory getThirdSubInventory() { return getArmorPage2(); }
    public Inventory getPreviousInventory(Inventory inventory) { return getPreviousPage(inventory); }

    public ItemStack getWeaponIcon() { return weaponIcon; }
    public ItemStack getBowIcon() { return bowIcon; }
    public ItemStack getArmorIcon() { return armorIcon; }

    /**
     * Static, so callers can read the slot count per page without an instance.
     */
    public static int getPageSize() { return PAGE_SIZE; }
}
