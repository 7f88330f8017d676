package commands;

import app.kit.KitMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /kit opens a new kit menu for the player, since the menu's click handlers hold that player.
 */
public class KitCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            new KitMenu().open((Player) sender);
        } else {
            sender.sendMessage("§cYou are not allowed to execute this command!");
        }
        return true;
    }
}
