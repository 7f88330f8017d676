/*
 * Handles a give-kit command by checking a permission and the argument count, finding the named
 * online player, and adding the kit named by the second argument to that player's inventory. The
 * two fixed kits are built once in the constructor and reused on every call. The random and archer
 * kits are drawn on each call from lists on the Enchantments singleton, and each item gets a
 * random level before it becomes an item stack. RandomInt supplies every random index and level.
 */
package app;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import app.enchant.EnchantableItem;
import enchant.pitforge.PitforgeItem;
import Enchantment2.core.Enchantments;

public class KitCommand implements CommandExecutor {

    /**
     * Both kits list their items as weapon, helmet, chestplate, leggings, boots, and each call
     * adds these same stacks.
     */
    ItemStack[] newKit, redemptionKit;

    Enchantments plugin;

    public KitCommand(Enchantments plugin) {
        this.plugin = plugin;
        this.newKit = new ItemStack[]
                {
                new EnchantableItem(true, 1, "stone_club").toItemStack(),
                new EnchantableItem(true, 1, "divinehelmet").toItemStack(),
                new EnchantableItem(true, 1, "divinechestplate").toItemStack(),
                new EnchantableItem(true, 1, "divineleggings").toItemStack(),
                new EnchantableItem(true, 1, "divineboots").toItemStack(),
                };
        this.redemptionKit = new ItemStack[]
                {
                new EnchantableItem(true, 1, "redemption_sword").toItemStack(),
                new EnchantableItem(true, 1, "redemption_helmet").toItemStack(),
                new EnchantableItem(true, 1, "redemption_chestplate").toItemStack(),
                new EnchantableItem(true, 1, "redemption_leggings").toItemStack(),
                new EnchantableItem(true, 1, "redemption_boots").toItemStack(),
                };

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        // Returning false signals wrong usage to Bukkit, so a sender without the permission, or
        // one who gives other than exactly two arguments (for example only a player name), gets no
        // kit.
        if (!sender.hasPermission("rpgitems.givekit") || !(strings.length == 2)) {
            return false;
        }
        Player player = Bukkit.getPlayer(strings[0]);
        if (player == null || !player.isOnline()) {
            sender.sendMessage(ChatColor.RED + "Invalid Player");
            return true;
        }

        // The kit name is lowercased first, so "RANDOM" matches "random".
        switch (strings[1].toLowerCase()) {
            case "new":
                player.getInventory().addItem(newKit);
                return true;
            case "redemption":
                player.getInventory().addItem(redemptionKit);
                return true;
            case "random":
                PitforgeItem[] items = new PitforgeItem[5];

                Enchantments instance = Enchantments.getInstance();

                // Each slot draws an index below its list's size, so every list must hold at least
                // one entry or nextInt(0) throws.
                items[0] = instance.weapons.get(RandomInt(0, instance.weapons.size()));
                items[1] = new EnchantableItem(true, 1, instance.helmetNames.get(RandomInt(0, instance.helmetNames.size())));
                items[2] = new EnchantableItem(true, 1, instance.chestplateNames.get(RandomInt(0, instance.chestplateNames.size())));
                items[3] = new EnchantableItem(true, 1, instance.leggingNames.get(RandomInt(0, instance.leggingNames.size())));
                items[4] = new EnchantableItem(true, 1, instance.bootNames.get(RandomInt(0, instance.bootNames.size())));

                ItemStack[] stacks = new ItemStack[items.length];
                for (int i = 0; i < items.length; i++) {
                    PitforgeItem item = items[i];
                    // RandomInt(1, 5) excludes 5, so levels run from 1 to 4.
                    item.setLevel(RandomInt(1, 5));
                    stacks[i] = item.toItemStack();
                }
                player.getInventory().addItem(stacks);
                return true;
            case "archer":
                PitforgeItem[] items2 = new PitforgeItem[2];

                instance = Enchantments.getInstance();

                // The archer kit holds one piece from each archer list and levels them the same
                // way as the random kit.
                items2[0] = instance.archerPrimary.get(RandomInt(0, instance.archerPrimary.size()));
                items2[1] = instance.archerSecondary.get(RandomInt(0, instance.archerSecondary.size()));


                ItemStack[] stacks2 = new ItemStack[items2.length];
                for (int i = 0; i < items2.length; i++) {
                    PitforgeItem item = items2[i];
                    item.setLevel(RandomInt(1, 5));
                    stacks2[i] = item.toItemStack();
                }
                player.getInventory().addItem(stacks2);
                return true;
            // An unknown kit name sends an error and still falls through to return true, so no
            // usage text appears.
            default:
                sender.sendMessage(ChatColor.RED + "Invalid Kit");

        }

        return true;
    }

    /**
     * Returns a value from low up to but not including high, so RandomInt(0, 3) calls nextInt(3)
     * and gives 0, 1 or 2. high must exceed low, or nextInt throws.
     */
    int RandomInt(int low, int high) {
        return new Random().nextInt(high - low) + low;
    }
}
