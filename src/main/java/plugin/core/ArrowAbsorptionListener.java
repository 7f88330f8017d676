/*
 * On each entity damage event that hits a player, rolls a chance scaled by the player's highest
 * absorbing level and, on success, applies an absorption effect whose length and strength grow
 * with that level.
 */
package plugin.core;

import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.enchantments.custom.CustomEnchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gives damaged players an absorption effect scaled by their absorbing level
 */
public class ArrowAbsorptionListener implements Listener {

	CustomEnchantment absorbing = CustomEnchantment.ABSORBING; 

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		// Cancelled hits grant nothing.
		if (e.isCancelled()) {
			return;
		}

		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		
		Player player = (Player) e.getEntity();

		Entity damager = e.getDamager();

		if (damager instanceof Arrow) {
			Entity shooter = ((Arrow) damager).getShooter() instanceof Entity source ? source : null;
		}
		
		int regenLevel = EnchantmentChecks.getMaxEnchantmentLevel(player, absorbing);
		
		// A level of -1 is taken as no absorbing enchantment, so no chance is rolled.
		if(regenLevel!=-1) {
			if(EnchantmentChecks.chance(absorbing.getChance()*regenLevel)) {
				// Duration is in ticks: level 2 gives 80 ticks with amplifier 2.
				player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 40*regenLevel, 1*regenLevel));
			}
		}
	
	}

}
