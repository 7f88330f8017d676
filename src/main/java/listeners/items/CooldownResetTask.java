/*
 * Runnable that ends a player's cooldown by removing them from FireballListener's cooldownPlayers
 * when it runs.
 */
package listeners.items;

import org.bukkit.entity.Player;

/**
 * Ends a player's large fireball cooldown.
 */
public class CooldownResetTask implements Runnable {
	FireballListener listener;
	Player player;

	public CooldownResetTask(FireballListener listener, Player player) {
		this.listener = listener;
		this.player = player;
	}

	@Override
	public void run() {
		// Removal is keyed on the Player object itself, the same reference given to this task.
		listener.cooldownPlayers.remove(player);
	}
}
