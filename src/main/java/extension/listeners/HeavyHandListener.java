/*
 * Quadruples the damage a player deals, on a random roll, when the item in their main hand carries
 * the heavy-hand enchantment, and shows a spark at the victim when it triggers.
 */
package extension.listeners;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class HeavyHandListener implements Listener {
    CustomEnchantment enchant = CustomEnchantment.HEAVY_HAND;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Skips hits that something else already cancelled, so blocked damage is never boosted.
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player)) return;

        // Only the main-hand item counts; an enchanted off-hand item never triggers this.
        ItemStack weapon = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (EnchantmentChecks.hasEnchantment(weapon, enchant)) {
            // proc chance scales with the enchantment level
            if (EnchantmentChecks.chance(enchant.getChance() * EnchantmentChecks.getEnchantmentLevel(weapon, enchant))) {
                // Scales the damage as it stands at this point, so 5 becomes 20.
                event.setDamage(event.getDamage() * 4.0);
                event.getEntity().getWorld().spawnParticle(Particle.FIREWORKS_SPARK, event.getEntity().getLocation(), 1, 0.0, 0.0, 0.0);
            }
        }

    }

}
