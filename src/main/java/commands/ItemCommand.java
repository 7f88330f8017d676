package commands;

import Enchantment2.core.Enchantments;

import menus.gui.inventory.Inventories;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /item opens the forge, the one inventory in which an item dropped on another of its type is
 * upgraded (ForgeListener).
 */
public class ItemCommand implements CommandExecutor {

    final Enchantments plugin;

    public ItemCommand(Enchantments plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            ((Player) sender).openInventory(Inventories.PITFORGE);
        } else {
            sender.sendMessage("§cYou are not allowed to execute this command!");
        }
        return true;
    }
}
