/*
 * Bukkit listener that, when a player strikes another player while holding an item with the SLOW
 * custom enchantment, rolls a level-scaled chance and on success slows the victim and plays a
 * wing-flap sound.
 */
package torriren.enchants;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SlowOnHitListener implements Listener {

	CustomEnchantment enchant = CustomEnchantment.SLOW;

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		// Hits already cancelled by another handler never proc.
		if (event.isCancelled())
			return;
		if (!(event.getDamager() instanceof Player))
			return;
		ItemStack i = ((Player) event.getDamager()).getInventory().getItemInMainHand();
		if (EnchantmentChecks.hasEnchantment(i, enchant)) {
			enchant.getChance();
			// The level scales both the proc chance and the slow duration.
			int multiplier = EnchantmentChecks.getEnchantmentLevel(i, enchant);
			// proc chance scales with the enchant level
			if (EnchantmentChecks.chance(enchant.getChance() * multiplier)) {
				// Only player victims are affected; duration is 40 ticks per level, so level 2
				// gives 80 ticks (four seconds) of Slowness amplifier 2.
				if (event.getEntity() instanceof Player) {
					if ((event.getEntity()) instanceof Player)
						((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
								40 * multiplier, 2));
					// The sound plays at the victim's location with volume 2 and normal pitch.
					event.getEntity().getWorld().playSound(event.getEntity().getLocation(),
							Sound.ENTITY_ENDERDRAGON_FLAP, 2F, 1F);
				}
			}
		}
	}
}
