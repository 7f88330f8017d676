/*
 * Launches a non-incendiary fireball when a player right-clicks air holding an item with the large
 * fireball enchantment. It then blocks that player until a delayed CooldownResetTask runs.
 */
package listeners.items;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class FireballListener implements Listener {
	 CustomEnchantment largeFireball = CustomEnchantment.LARGE_FIREBALL;
	 
	 /**
	  * Players currently blocked from launching; membership is checked by a linear scan.
	  */
	 ArrayList<Player> cooldownPlayers = new ArrayList<Player>();
	 
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Right-clicks on blocks are ignored; only clicks into the air fire.
		if (event.getAction() != Action.RIGHT_CLICK_AIR)
			return;
		
		ItemStack item = event.getPlayer().getInventory().getItemInMainHand();
		
		if (item == null || item.getType().equals(Material.AIR))
			return;
		
		// Check if the item in the player's hand is the large fireball item
        if (!EnchantmentChecks.hasEnchantment(item, largeFireball))
            return;
		
		Player player = event.getPlayer();
		
		if (!cooldownPlayers.contains(player)) {
		
			Fireball fireball = player.launchProjectile(Fireball.class);
			fireball.setIsIncendiary(false);
			// Explosion power grows by 2 per enchantment level, so level 3 gives a yield of 6.0.
			fireball.setYield(2.0F * EnchantmentChecks.getEnchantmentLevel(item, largeFireball));
			// Doubles the launch speed of the fireball.
			fireball.setVelocity(fireball.getVelocity().multiply(2));
			
		
			// Added before scheduling, so any click during the delay gets the cooldown message
			// instead.
			cooldownPlayers.add(player);
			
			// 400 ticks is about 20 seconds at the normal 20 ticks per second.
			Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(Enchantments.class), new CooldownResetTask(this, player), 400L);
		
		}else
			player.sendMessage("§cThis item is on cooldown!");
	}
}
