/*
 * Gives a player Regeneration II when a hit from a living attacker, direct or by arrow, would
 * leave them under a fifth of max health. The chance and duration scale with the player's highest
 * last-stand enchantment level.
 */
package events.skills;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class LastStandRegenerationListener implements Listener {
	CustomEnchantment lastStandSkill = CustomEnchantment.LAST_STAND;

	public LastStandRegenerationListener() {
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		if (!event.isCancelled()) {
			Entity entity = event.getEntity();

			if ((entity instanceof Player)) {
				Player player = (Player) entity;
				Entity attacker = event.getDamager();

				if ((attacker instanceof Arrow)) {
					Object shooter = ((Arrow) attacker).getShooter();
					// Non-entity shooters become null, which fails the LivingEntity check below.
					attacker = shooter instanceof Entity ? (Entity) shooter : null;
				}

				// Only triggers when the hit leaves the player below 20% of max health
				if ((player.getHealth() - event.getFinalDamage()) / player.getMaxHealth() < 0.2D) {
					int i = EnchantmentChecks.getMaxEnchantmentLevel(player, lastStandSkill);

					if (i != -1) {
						// The base chance is multiplied by the level, so level 3 triples it.
						if (EnchantmentChecks.chance(lastStandSkill.getChance() * i)) {
							// Duration is 40 ticks per level, so level 2 gives 80 ticks (4
							// seconds); amplifier 1 means Regeneration II.
							if ((attacker instanceof LivingEntity)) {
								((LivingEntity) player).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40 * i, 1));
							}
						}
					}
				}
			}
		}
	}
}
