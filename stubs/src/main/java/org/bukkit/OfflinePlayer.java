// Stand-in for Bukkit's OfflinePlayer: a player known by name and id, online or not (economy accounts).
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    Player getPlayer();
}
