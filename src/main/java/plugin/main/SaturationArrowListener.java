/*
 * Whenever a player is damaged by another entity, rolls a chance scaled by the player's highest
 * saturation enchantment level and, on success, raises their food level past the normal cap.
 */
package plugin.main;

import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.enchantments.custom.CustomEnchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SaturationArrowListener implements Listener{
	CustomEnchantment saturation = CustomEnchantment.SATURATION;
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent evt) {
			// Cancelled hits never trigger the effect.
			if(evt.isCancelled())
				return;
			if(evt.getEntity() instanceof Player) {
				Player player = (Player) evt.getEntity();
				Entity damager = evt.getDamager();
				Entity shooter = null;
				if(damager instanceof Arrow) {
					Arrow arrow = (Arrow) damager;
					// A shooter that is not an entity leaves this null.
					shooter = arrow.getShooter() instanceof Entity source ? source : null;
				}

				// A result of -1 is treated as no saturation enchantment.
				int saturationLevel = EnchantmentChecks.getMaxEnchantmentLevel(player, saturation);

				// The odds are the enchantment's chance times its level; at level 2, food becomes
				// 20+2*2 = 24.
				if(saturationLevel != -1) {

					// Food level may go above the usual maximum, scaled by the saturation level
					if(EnchantmentChecks.chance(saturation.getChance()*saturationLevel) && evt.getEntity() instanceof Player) {						
						((Player)evt.getEntity()).setFoodLevel(20+2*saturationLevel);
						
					}
				}
			}
			
		
		
		
	}
}
