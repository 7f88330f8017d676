/*
 * Runnable that shows a hidden player to every online player again, then drops that player from
 * the listener's hidden ids.
 */
package listeners.core;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Shows a player hidden by PlayerHideListener to everyone online again.
 */
public class ShowPlayerTask implements Runnable {
	PlayerHideListener listener;
	Player player;

	public ShowPlayerTask(PlayerHideListener listener, Player player) {
		this.listener = listener;
		this.player = player;
	}

	@Override
	public void run() {
		for (Player p : Bukkit.getOnlinePlayers())
			p.showPlayer(listener.plugin, player);
		// The id is removed as its UUID string, so this works only if the listener stores entries
		// in that form.
		listener.hiddenIds.remove(player.getUniqueId().toString());
	}
}
