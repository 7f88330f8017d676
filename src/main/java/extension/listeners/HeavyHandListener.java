package extension.listeners;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import plugin.enchants.data.CustomEnchant;
import plugin.enchants.data.EnchantHelper;

public class HeavyHandListener implements Listener {
    CustomEnchant enchant = CustomEnchant.HEAVY_HAND;

    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Cancelled hits get no damage change or particle.
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player)) return;

        // Only the main-hand item counts, so an off-hand item never procs.
        ItemStack weapon = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (EnchantHelper.hasEnchant(weapon, enchant)) {
            // proc chance scales with the enchantment level
            if (EnchantHelper.rollChance(enchant.getChance() * EnchantHelper.getLevel(weapon, enchant))) {
                // A proc quadruples the event's current damage, so 5.0 becomes 20.0.
                event.setDamage(event.getDamage() * 4.0);
                event.getEntity().getWorld().spawnParticle(Particle.FIREWORKS_SPARK, event.getEntity().getLocation(), 1, 0.0, 0.0, 0.0);
            }
        }

    }

}
