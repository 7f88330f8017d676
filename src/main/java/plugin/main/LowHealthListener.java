/*
 * Reacts to a player being hit by another entity: when the hit would leave them under a fifth of
 * their max health, a roll scaled by their highest HARDEN level may grant brief damage resistance.
 * Cancelled hits and non-player victims are ignored.
 */
package plugin.main;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LowHealthListener implements Listener {
    /**
     * Its level on the player and its chance both feed the roll.
     */
    CustomEnchantment mode = CustomEnchantment.HARDEN;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) {
            return;
        }
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getEntity();
        Entity damager = event.getDamager();
        if (damager instanceof Arrow) {
            Entity shooter = ((Arrow) damager).getShooter() instanceof Entity source ? source : null;
        }
        // Final damage is the damage after reductions, so at 20 max health, 5 health minus 2
        // damage leaves 3/20 = 0.15, which triggers.
        double health = player.getHealth() - event.getFinalDamage();
        double maxHealth = player.getMaxHealth();
        // Only react when this hit leaves the player below 20% of max health
        if (health / maxHealth < 0.2) {
            int tier = EnchantmentChecks.getMaxEnchantmentLevel(player, mode);
            if (tier != -1 && EnchantmentChecks.chance(mode.getChance() * tier)) {
                // Duration is in ticks, so tier 3 lasts 6 ticks; amplifier 1 is resistance level
                // II.
                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2 * tier, 1));
            }
        }
    }
}
