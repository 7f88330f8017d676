// Stand-in for Bukkit's PlayerDeathEvent: a player died, with drops and a death message.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {
    private String deathMessage;

    public PlayerDeathEvent(Player player, List<ItemStack> drops, String deathMessage) {
        super(player, drops);
        this.deathMessage = deathMessage;
    }

    public Player getEntity() { return (Player) entity; }

    public String getDeathMessage() { return deathMessage; }
}
