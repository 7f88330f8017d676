/*
 * When a player holding the GHOSTLY enchantment takes damage from an entity, a level-scaled roll
 * may hide them from every online player and schedule a ShowPlayerTask to end it. The hiddenIds
 * list records hidden players' UUID strings, a join by a listed player shows them again, and a
 * quit drops the entry.
 */
package listeners.core;

import java.util.ArrayList;

import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerHideListener implements Listener {
	Enchantments plugin;
	// UUID strings of players hidden after being damaged
	ArrayList hiddenIds;
	CustomEnchantment mode = CustomEnchantment.GHOSTLY;

	public PlayerHideListener(Enchantments plugin) {
		this.plugin = plugin;
		hiddenIds = new ArrayList<>();
	}

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		// Damage already cancelled by another listener never triggers hiding.
		if (event.isCancelled())
			return;

		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			Entity attacker = event.getDamager();
			if (attacker instanceof Arrow)
				attacker = ((Arrow) attacker).getShooter() instanceof Entity shooter ? shooter : null;
			// The level doubles as the delay multiplier; -1 means the player lacks the
			// enchantment.
			int ticks = EnchantmentChecks.getMaxEnchantmentLevel(player, mode);
			if (ticks == -1)
				return;

			// The odds scale linearly with level, so level 3 gives three times the base chance.
			if (EnchantmentChecks.chance(mode.getChance() * ticks)) {
				for (Player p : Bukkit.getOnlinePlayers())
					p.hidePlayer(plugin, player);
				hiddenIds.add(player.getUniqueId().toString());
				// The delay is 20 ticks per level, so level 3 hides the player for 60 ticks.
				Bukkit.getScheduler().runTaskLater(plugin,
						new ShowPlayerTask(this, player), 20 * ticks);
			}
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		if (hiddenIds.contains(event.getPlayer().getUniqueId().toString())) {
			for (Player p : Bukkit.getOnlinePlayers())
				p.showPlayer(plugin, event.getPlayer());
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		hiddenIds.remove(event.getPlayer().getUniqueId().toString());
	}
}
