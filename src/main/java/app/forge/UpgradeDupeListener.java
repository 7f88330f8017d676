/*
 * Watches menu upgrade clicks and cancels any upgrade whose upgrade item and dupe item share a
 * UUID, alerting each online player holding the dupe-alert permission.
 */
package app.forge;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import menus.gui.inventory.MenuClickEvent;

public class UpgradeDupeListener implements Listener {

    @EventHandler
    public void onUpgrade(MenuClickEvent event) {
        // Both UUIDs go to the whole server on every click, before the comparison.
        Bukkit.broadcastMessage(event.getUpgradeItem().getUuid());
        Bukkit.broadcastMessage(event.getDupeItem().getUuid());

        // Matching UUIDs mean one of the items is a duplicate
        if (event.getDupeItem().getUuid().equals(event.getUpgradeItem().getUuid())) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (player.hasPermission("rpg.dupealerts")) {
                    player.sendMessage("§c§l[!] §r§c" + event.getUpgrader().getName() + " §ctried to upgrade an item with a duplicated UUID.");
                }
            }
            // Unmatched UUIDs leave the event uncancelled.
            event.setCancelled(true);
        }
    }
}
