/*
 * Listens for damage dealt to players by other entities and, when a hit would leave the player
 * below a fifth of maximum health, rolls a chance scaled by their highest level of the mode
 * enchantment to grant regeneration.
 */
package plugin.listeners;

import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.enchantments.custom.CustomEnchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gives a damaged player regeneration when their health drops below a fifth of the maximum.
 */
public class RegenOnLowHealthListener implements Listener {
    /**
     * The current mode.
     */
    CustomEnchantment mode = CustomEnchantment.SAVIOR;

    @EventHandler
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        if (event.isCancelled())
            return;

        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        final Player player = (Player) event.getEntity();
        final Entity damager = event.getDamager();

        // get the attacker
        Entity attacker = null;
        if (damager instanceof Arrow) {
            attacker = ((Arrow) damager).getShooter() instanceof Entity shooter ? shooter : null;
        }

        // Health left after this hit, e.g. 8 health minus 5 final damage gives 3, and 3/20 = 0.15
        // passes the check below.
        final double finalHealth = player.getHealth() - event.getFinalDamage();

        if (finalHealth / player.getMaxHealth() < 0.2) {
            int tier = EnchantmentChecks.getMaxEnchantmentLevel(player, mode);
            // A tier of -1 ends handling with no effect.
            if (tier == -1) {
                return;
            }
            // Higher tiers multiply the base chance.
            if (EnchantmentChecks.chance(mode.getChance() * tier)) {
                // Duration is in ticks, so tier 2 gives 80 ticks; amplifier 3 is Regeneration IV.
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, tier * 40, 3));
            }
        }
    }
}
