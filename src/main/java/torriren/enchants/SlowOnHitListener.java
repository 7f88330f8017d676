package torriren.enchants;

import enchantcore.api.enchants.CustomEnchant;
import enchantcore.api.enchants.EnchantUtil;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SlowOnHitListener implements Listener {

	CustomEnchant enchant = CustomEnchant.SLOW;

	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		// A cancelled hit never procs the slow.
		if (event.isCancelled())
			return;
		if (!(event.getDamager() instanceof Player))
			return;
		ItemStack i = ((Player) event.getDamager()).getInventory().getItemInMainHand();
		if (EnchantUtil.hasEnchant(i, enchant)) {
			enchant.getChance();
			// The level scales both the proc chance and the duration.
			int multiplier = EnchantUtil.getLevel(i, enchant);
			// proc chance scales with the enchant level
			if (EnchantUtil.rollChance(enchant.getChance() * multiplier)) {
				// Only a struck player is slowed and hears the sound. Duration is 40 ticks per
				// level, so level 3 gives 120 ticks, six seconds at 20 ticks per second. Amplifier
				// 2 is Slowness III.
				if (event.getEntity() instanceof Player) {
					if ((event.getEntity()) instanceof Player)
						((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
								40 * multiplier, 2));
					event.getEntity().getWorld().playSound(event.getEntity().getLocation(),
							Sound.ENTITY_ENDERDRAGON_FLAP, 2F, 1F);
				}
			}
		}
	}
}
