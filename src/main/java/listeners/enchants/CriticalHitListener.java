/*
 * Multiplies a player's hit by 2.5 when the main-hand item has the FINAL_BLOW enchantment, a
 * level-scaled chance roll succeeds, and the victim is a player below a third of max health.
 */
package listeners.enchants;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class CriticalHitListener
implements Listener {
CustomEnchantment enchant = CustomEnchantment.FINAL_BLOW;

@EventHandler
public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
// Cancelled hits are skipped, so a blocked attack never gets boosted.
if (event.isCancelled()) {
return;
}

if (!(event.getDamager() instanceof Player)) {
return;
}

final ItemStack itemInMainHand = ((Player) event.getDamager()).getInventory().getItemInMainHand();
if (!EnchantmentChecks.hasEnchantment(itemInMainHand, enchant))
{
return;
}

enchant.getChance();

// The level multiplies the per-level chance, so level 3 triples the odds.
int multiplier = EnchantmentChecks.getEnchantmentLevel(itemInMainHand, enchant);

// Extra damage only against players below a third of their max health
if (EnchantmentChecks.chance(enchant.getChance() * multiplier) && event.getEntity() instanceof Player && ((Player) event.getEntity()).getHealth() < (((Player) event.getEntity()).getMaxHealth() / 30.0) * 10.0) {
// For example, 8 damage becomes 20.
event.setDamage(event.getDamage() * 2.5);
}
}

}
