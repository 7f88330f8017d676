// Stand-in for RPGLevels' skill player records: one per player, created at level 1 when the player first joins.
package de.ninu.plugin.rpglevels.skills;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SkillPlayerManager implements Listener {
    private final Map<UUID, SkillPlayer> players = new HashMap<>();

    /** The player's record, or null when the player never joined. */
    public SkillPlayer get(Player player) {
        return players.get(player.getUniqueId());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        players.computeIfAbsent(event.getPlayer().getUniqueId(), id -> new SkillPlayer());
    }
}
