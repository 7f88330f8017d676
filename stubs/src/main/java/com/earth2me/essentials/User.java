// Stand-in for an Essentials user: the player and when each kit was last received.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;

public class User {
    final Player player;
    final Map<String, Long> kitTimes = new HashMap<>();

    User(Player player) {
        this.player = player;
    }
}
