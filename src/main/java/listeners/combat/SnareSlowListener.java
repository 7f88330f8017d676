/*
 * When a player hits something with a snares-enchanted main-hand item, rolls a level-scaled chance
 * and on success slows a player target and plays a break sound.
 */
package listeners.combat;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class SnareSlowListener implements Listener {
	CustomEnchantment snares = CustomEnchantment.SNARES;
	

	    @EventHandler
	    public void onEntityDamageByEntity(EntityDamageByEntityEvent event){	
			// Cancelled hits are skipped, so blocked damage never triggers the slow.
			if (event.isCancelled())
				return;
			
			if (!(event.getDamager() instanceof Player))
				return;
			
			// Only the main hand is checked, so an enchanted off-hand item has no effect.
			ItemStack itemInMainHand = ((Player) event.getDamager()).getInventory().getItemInMainHand();
			
			if (EnchantmentChecks.hasEnchantment(itemInMainHand, snares)) {
				snares.getChance();
				int level = EnchantmentChecks.getEnchantmentLevel(itemInMainHand, snares);
				
				// the chance to slow the target grows with the snare level
				if (EnchantmentChecks.chance(snares.getChance() * level)) {
					// Only players get the slow, lasting 80 ticks at level 2, yet the sound plays
					// for any target.
					if (event.getEntity() instanceof Player)
						((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40 * level, 100));
					event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.ENTITY_ITEM_BREAK, 2f, 1f);
				}
			}
	    }
}
