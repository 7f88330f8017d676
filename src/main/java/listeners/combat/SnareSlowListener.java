package listeners.combat;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import snareitems.snares.registry.Registry;
import snareitems.snares.registry.SnareUtils;

public class SnareSlowListener implements Listener {
	Registry snareRegistry = Registry.SNARES;
	

	    public void onEntityDamageByEntity(EntityDamageByEntityEvent event){	
			if (event.isCancelled())
				return;
			
			if (!(event.getDamager() instanceof Player))
				return;
			
			// Only a snare in the main hand counts.
			ItemStack itemInMainHand = ((Player) event.getDamager()).getInventory().getItemInMainHand();
			
			if (SnareUtils.isSnare(itemInMainHand, snareRegistry)) {
				snareRegistry.useSnare();
				int level = SnareUtils.getSnareLevel(itemInMainHand, snareRegistry);
				
				// the chance to slow the target grows with the snare level
				if (SnareUtils.rollChance(snareRegistry.useSnare() * level)) {
					if (event.getEntity() instanceof Player)
						((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40 * level, 100));
					// The sound plays on every successful roll, even when the target is not a
					// player.
					event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.ENTITY_ITEM_BREAK, 2f, 1f);
				}
			}
	    }
}
