package commands;

import app.menu.TradeInMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /tradein opens a new trade-in menu, since its left pane holds the items of one player.
 */
public class TradeInCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            new TradeInMenu().open((Player) sender);
        } else {
            sender.sendMessage("§cYou are not allowed to execute this command!");
        }
        return true;
    }
}
