/*
 * Applies a wither effect when a player hits another player while holding a main-hand item with
 * the custom WITHER enchantment. The roll's odds grow with the enchantment level. Cancelled damage
 * events are ignored.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WitherHitListener implements Listener {

    /**
     * The chance lookup and the level lookup both use this enchantment constant.
     */
    CustomEnchantment witherType = CustomEnchantment.WITHER;

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;

        if (event.getDamager() instanceof Player) {
            ItemStack item = ((Player) event.getDamager()).getInventory().getItemInMainHand();

            if (EnchantmentChecks.hasEnchantment(item, witherType)) {
                witherType.getChance();

                int level = EnchantmentChecks.getEnchantmentLevel(item, witherType);

                // The odds are the base chance times the level, and only player victims get the
                // effect. The duration is two seconds per level in ticks, so level 3 gives 20 * 6
                // = 120 ticks at amplifier 1.
                if (EnchantmentChecks.chance(witherType.getChance() * level) && event.getEntity() instanceof Player) {
                    ((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 20 * (2 * level), 1));
                }
            }
        }
    }
}
