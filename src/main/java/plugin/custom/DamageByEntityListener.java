package plugin.custom;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageByEntityListener implements Listener {

    CustomEnchantment enlightened = CustomEnchantment.ENLIGHTENED;

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        // Cancelled hits get no reduction or healing.
        if (event.isCancelled()) return;
        if ((event.getEntity() instanceof Player)) {
            Player player = (Player) event.getEntity();
            Entity damager = event.getDamager();
            if (damager instanceof Arrow) {
                // The shooter may be a block (e.g. a dispenser) rather than an entity
                Object shooter = ((Arrow) damager).getShooter();
                damager = shooter instanceof Entity ? (Entity) shooter : null;
            }

            // A level of -1 leaves the damage unchanged.
            int level = EnchantmentChecks.getMaxEnchantmentLevel(player, enlightened);
            if (level == -1) {
                return;
            }

            if (EnchantmentChecks.chance(enlightened.getChance() * level)) {

                // Each level removes one percent of the incoming damage, so 10 damage at level 5
                // becomes 10 - 0.5 = 9.5.
                event.setDamage(event.getDamage() - ((event.getDamage() / 100.0) * level)); // reduce incoming damage
                // Healing uses the damage left after reduction, so 9.5 heals 4.75; an arrow from a
                // non-entity shooter leaves damager null and skips healing.
                if (damager instanceof LivingEntity) { // heal the player by half the reduced damage

                    // Don't overflow max health
                    if (((Player) event.getEntity()).getHealth() + ((event.getDamage()) / 2.0)
                            > ((Player) event.getEntity()).getMaxHealth()) {
                        ((Player) event.getEntity()).setHealth(((Player) event.getEntity()).getMaxHealth()); // set to max
                        return; // leave
                    } // otherwise add half the damage dealt to the player's health
                    ((Player) event.getEntity()).setHealth(
                            ((Player) event.getEntity()).getHealth() + ((event.getDamage()) / 2.0));

                }
            }
        }
    }

}
