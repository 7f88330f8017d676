package plugin.main;

import core.main.hunger.Hunger;
import core.main.hunger.HungerType;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SaturationArrowListener implements Listener{
	HungerType saturation = HungerType.SATURATION;
	
	/**
	 * Only non-cancelled damage to a player can change its food level; who caused the damage does
	 * not affect the result.
	 */
	public void onEntityDamage(EntityDamageByEntityEvent evt) {
			if(evt.isCancelled())
				return;
			if(evt.getEntity() instanceof Player) {
				Player player = (Player) evt.getEntity();
				Entity damager = evt.getDamager();
				Entity shooter = null;
				if(damager instanceof Arrow) {
					Arrow arrow = (Arrow) damager;
					shooter = (Entity) arrow.getShooter();
				}

				int saturationLevel = Hunger.getLevel(player, saturation);

				// A level of -1 gives no boost; otherwise food becomes 20 plus twice the level, so
				// level 3 gives 26.
				if(saturationLevel != -1) {

					// Food level may go above the usual maximum, scaled by the saturation level
					if(Hunger.getBoost(saturation.getCap()*saturationLevel) && evt.getEntity() instanceof Player) {						
						((Player)evt.getEntity()).setFoodLevel(20+2*saturationLevel);
						
					}
				}
			}
			
		
		
		
	}
}
