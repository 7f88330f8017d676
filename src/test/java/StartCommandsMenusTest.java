/*
 * Boots the plug-in inside the PluginTestBase server harness and drives it through scripted
 * console and player commands, inventory clicks and ticks. The checks read server state and the
 * text that run(...) returns. Most tests call start() before scripting.
 * disablesItselfWithoutAnEconomy first removes Vault's services, and shutsDownWithoutEssentials
 * builds its own server from a trimmed plugin.yml. The helper stacks turns a player's inventory
 * into a count of occupied slots, which the kit tests use to measure how many items a kit handed
 * out. Startup, the enchant menus, kits, the trade-in menu and the forge are each covered.
 */
import static org.junit.jupiter.api.Assertions.*;

import app.enchant.EnchantableItem;
import enchant.pitforge.PitforgeItem;
import harness.PluginTestBase;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import menus.gui.inventory.Inventories;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** The plug-in starts, its commands and menus. */
class StartCommandsMenusTest extends PluginTestBase {

    /**
     * getContents leaves empty slots as null, so dropping nulls and counting gives the number of
     * occupied slots. For example, it gives 5 after the "new" kit and 17 after all four kits in
     * givekitGivesEachKit.
     */
    private long stacks(String name) {
        return Arrays.stream(player(name).getInventory().getContents()).filter(Objects::nonNull).count();
    }

    @Test
    void startsWithEssentialsVaultAndRpgLevels() {
        // With the default setup the plug-in must be enabled and must have written its config.yml
        // into its data folder under the test root.
        start();
        assertTrue(Bukkit.getPluginManager().isPluginEnabled("Enchantments"));
        assertTrue(Files.exists(root.resolve("plugins/Enchantments/config.yml")));
    }

    @Test
    void disablesItselfWithoutAnEconomy() {
        // All services registered by Vault are removed before start, so the plug-in finds no
        // economy provider at startup. It must then log its Vault message and disable itself.
        console().server().getServicesManager().unregisterAll(Bukkit.getPluginManager().getPlugin("Vault"));
        String log = start();
        assertTrue(log.contains("[Enchantments] - Disabled due to no Vault dependency found!"), log);
        assertTrue(log.contains("[Enchantments] Disabled Version 1.0"), log);
        assertFalse(Bukkit.getPluginManager().isPluginEnabled("Enchantments"));
    }

    @Test
    void shutsDownWithoutEssentials() throws IOException {
        // A plugin.yml without its depend line, so the server loads the plug-in (classes from the class path) alone.
        Path folder = Files.createDirectories(root.resolve("bare"));
        // The regex removes each text from "depend:" to the end of its line, so the copied
        // plugin.yml declares no dependencies. This lets the server load the plug-in although
        // Essentials is absent.
        Files.writeString(folder.resolve("plugin.yml"), Files.readString(Path.of("target/classes/plugin.yml")).replaceAll("depend:.*\n", ""));
        // A fresh CraftServer writes to the same out stream, so output() afterwards holds the
        // shutdown message logged while the plug-in loaded from the bare folder.
        new CraftServer(folder.toFile(), out).loadPlugins(folder.toFile());
        String log = output();
        assertTrue(log.contains("Shutting Down. Essentials is missing"), log);
        assertFalse(Bukkit.getPluginManager().isPluginEnabled("Enchantments"));
    }

    @Test
    void enchantsOpensTheMainMenu() {
        start();
        // The echoed "opened:" line carries the menu title, which is how the test tells that
        // /enchants opened the main menu for Steve.
        assertTrue(run("join Steve", "Steve /enchants").contains("opened: §8Northwind Enchantments (1) (45)"));
        Inventory menu = top("Steve");
        assertEquals(List.of(Material.GOLD_SWORD, Material.BOW, Material.DIAMOND_CHESTPLATE),
                List.of(menu.getItem(20).getType(), menu.getItem(22).getType(), menu.getItem(24).getType()));
        // Sent without a player name, the command is refused with the permission message, which
        // shows that /enchants is bound to a player sender.
        assertTrue(run("/enchants").contains("§cYou are not allowed to execute this command!"));
    }

    @Test
    void categoryIconOpensItsBooksPageByPage() {
        start();
        run("join Steve", "Steve /enchants");
        // Slot 20 holds the gold sword category icon, as the previous test asserts, and clicking
        // it opens the weapon enchantment page.
        assertTrue(run("click Steve 20").contains("opened: §8Weapon Enchantment (45)"));
        Inventory menu = top("Steve");
        assertEquals("§b§lHeavy Hand", menu.getItem(0).getItemMeta().getDisplayName());
        assertEquals(List.of("§eType: §aWeapon Enchantment", "§eDescription: §7Immensely increases your damage on hit."),
                menu.getItem(0).getItemMeta().getLore());
        // Book icons can only be looked at; the menu cancels the click, so the book stays in its
        // slot.
        assertTrue(run("click Steve 0").contains("click cancelled"));
        // On the first page, the previous-page button at slot 39 has nowhere to go and reports
        // that no page was found.
        assertTrue(run("click Steve 39").contains("§cNo Page found."));
        run("click Steve 41");
        // 33 weapon enchantments: 27 on the first page, 6 on the second.
        assertNotNull(menu.getItem(5));
        // The menu reference was taken before paging and still shows the second page, so paging
        // rewrites the same Inventory. The six books fill slots 0 to 5, which leaves slot 6 empty.
        assertNull(menu.getItem(6));
        assertTrue(run("click Steve 41").contains("§cNo further Page found."));
        // This reopens the main menu and picks the bow category at slot 22. The next-page click at
        // slot 41 is refused at once, so all its books fit on one page.
        run("close Steve", "Steve /enchants", "click Steve 22");
        assertTrue(run("click Steve 41").contains("§cNo further Page found."));
    }

    @Test
    void kitMenuShowsUsableKitsAndClaimsAReadyOne() {
        start();
        // Steve gets only the permission for the "new" kit, so that kit is the one shown as ready
        // to claim.
        run("join Steve", "perm Steve essentials.kits.new");
        assertTrue(run("Steve /kit").contains("opened: §8Kits (18)"));
        ItemStack icon = top("Steve").getItem(1);
        assertEquals(Material.STORAGE_MINECART, icon.getType());
        assertEquals("§aNew Kit", icon.getItemMeta().getDisplayName());
        // Slot 3 shows a glass pane rather than a kit icon.
        assertEquals(Material.STAINED_GLASS_PANE, top("Steve").getItem(3).getType());
        // Claiming the ready kit adds its 5 stacks. The icon then changes to a plain minecart
        // whose first lore line tells when the kit is available again.
        run("click Steve 1");
        assertEquals(5, stacks("Steve"));
        icon = top("Steve").getItem(1);
        assertEquals(Material.MINECART, icon.getType());
        assertTrue(icon.getItemMeta().getLore().get(0).startsWith("§7Kit available in "));
        // A second click while the kit waits gives nothing, so the count stays at 5.
        run("click Steve 1");
        assertEquals(5, stacks("Steve"));
        assertTrue(run("/kit").contains("§cYou are not allowed to execute this command!"));
    }

    @Test
    void givekitGivesEachKit() {
        start();
        run("join Steve");
        // sizes[i] is how many stacks kits[i] adds. total accumulates them, so the expected counts
        // after each give are 5, 10, 15 and 17.
        int[] sizes = {5, 5, 5, 2};
        String[] kits = {"new", "redemption", "random", "archer"};
        for (int i = 0, total = 0; i < kits.length; i++) {
            run("/givekit Steve " + kits[i]);
            assertEquals(total += sizes[i], stacks("Steve"), kits[i]);
        }
        // Alex never joined, so the name is rejected. "gold" is not a configured kit, and a
        // missing kit argument prints the usage line.
        assertTrue(run("/givekit Alex new").contains("§cInvalid Player"));
        assertTrue(run("/givekit Steve gold").contains("§cInvalid Kit"));
        assertTrue(run("/givekit Steve").contains("/givekit <player> <kit>"));
    }

    @Test
    void tradeInGivesABottleForAnItemAndHandsBackTheRestOnClose() {
        start();
        // Steve holds the "new" kit's items from slot 0 and a dirt block, then opens the trade-in
        // menu.
        run("join Steve", "/givekit Steve new", "give Steve DIRT", "Steve /tradein");
        // The clone is taken first because the click moves this stack out of the player's slot 0.
        ItemStack club = player("Steve").getInventory().getItem(0).clone();
        // Raw view slot 81 reaches the player's slot 0, as the asserts below show; 86, 89 and 82
        // likewise reach slots 5, 8 and 1. The tick lets any scheduled work finish before the
        // checks.
        run("click Steve 81", "tick");
        Inventory menu = top("Steve");
        assertEquals(club, menu.getItem(0));
        assertNull(player("Steve").getInventory().getItem(0));
        assertEquals(Material.EXPERIENCE_BOTTLE, menu.getItem(5).getType());
        // The dirt is not taken into menu slot 1 and stays in the player's slot 5, so an item with
        // no trade value is refused.
        run("click Steve 86");
        assertEquals(Material.DIRT, player("Steve").getInventory().getItem(5).getType());
        assertNull(menu.getItem(1));
        // Clicking the bottle in menu slot 5 gives it to the player and uses up the offered item
        // in slot 0.
        run("click Steve 5");
        assertTrue(player("Steve").getInventory().contains(Material.EXPERIENCE_BOTTLE));
        assertNull(menu.getItem(0));
        ItemStack star = new ItemStack(Material.NETHER_STAR, 2);
        ItemMeta meta = star.getItemMeta();
        meta.setDisplayName("§9Rare Crystal");
        star.setItemMeta(meta);
        // The two named nether stars placed in slot 8 are offered next. The bottle's lore shows
        // 100 experience, and its amount matches the stack's 2.
        player("Steve").getInventory().setItem(8, star);
        run("click Steve 89");
        assertEquals(List.of("§7Experience: §e100"), menu.getItem(5).getItemMeta().getLore());
        assertEquals(2, menu.getItem(5).getAmount());
        ItemStack helmet = player("Steve").getInventory().getItem(1).clone();
        // A click and a close in the same tick hand the item back once.
        run("click Steve 82", "close Steve", "tick");
        // Counting equal stacks proves the helmet comes back exactly once, although both the click
        // and the close in the same tick would return it.
        assertEquals(1, Arrays.stream(player("Steve").getInventory().getContents()).filter(helmet::equals).count());
    }

    @Test
    void tradeInTakesARedemptionItemAtHalfACommonOnesWorth() {
        start();
        run("join Steve", "/givekit Steve redemption", "Steve /tradein", "click Steve 81");
        // The first item of the redemption kit, from the player's slot 0, is offered, and its
        // bottle shows 25 experience.
        assertEquals(List.of("§7Experience: §e25"), top("Steve").getItem(5).getItemMeta().getLore());
    }

    @Test
    void forgeAddsTheIngredientsWorthAndRefusesADuplicate() throws IOException {
        // The "random" kit is pinned to one entry per list, so its items are known in advance.
        dataFile("config.yml", "kits:\n  random:\n    weapons: [stone_club]\n    helmets: [divinehelmet]\n"
                + "    chestplates: [divinechestplate]\n    leggings: [divineleggings]\n    boots: [divineboots]\n");
        start();
        // Giving "new" twice puts two copies carrying the same UUID in slots 0 to 4 and 5 to 9.
        // Alex holds rpg.dupealerts, so Alex receives the duplicate warning.
        run("join Steve", "join Alex", "perm Alex rpg.dupealerts", "/givekit Steve new", "/givekit Steve new", "Steve /item");
        Inventory forge = top("Steve");
        // /item opens the one shared Inventories.PITFORGE instance rather than a per-player copy.
        assertSame(Inventories.PITFORGE, forge);
        forge.setItem(0, player("Steve").getInventory().getItem(0));
        // The second number names the player's inventory slot used as the ingredient, as the
        // slot-10 check below shows. Slot 5 holds the copy of the forged item, so the upgrade is
        // refused and Alex is alerted.
        String shown = run("click Steve 0 5");
        assertTrue(shown.contains("[Alex] chat: §c§l[!] §r§cSteve §ctried to upgrade an item with a duplicated UUID."), shown);
        // After the refused upgrade, the forged item still has its starting value of 1.
        assertEquals(1, ((EnchantableItem) PitforgeItem.of(forge.getItem(0))).getValue());
        run("/givekit Steve random");
        // The ingredient's worth is read before the merge because the merge removes it from slot
        // 10.
        int worth = ((EnchantableItem) PitforgeItem.of(player("Steve").getInventory().getItem(10))).getValue();
        assertTrue(run("click Steve 0 10").contains("[Steve] sound: "));
        // A valid merge adds the ingredient's worth to the forged item; for example, a worth of 4
        // gives 1 + 4 = 5. The merge also empties the ingredient's slot.
        assertEquals(1 + worth, ((EnchantableItem) PitforgeItem.of(forge.getItem(0))).getValue());
        assertNull(player("Steve").getInventory().getItem(10));
    }
}
